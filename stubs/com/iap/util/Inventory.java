// Stand-in for the billing helper's inventory: the player owns nothing.
package com.iap.util;

public class Inventory
{
}
