// Stand-in for Olleh market's answer to an API call.
package com.kt.olleh.inapp.net;

public class Response
{
}
