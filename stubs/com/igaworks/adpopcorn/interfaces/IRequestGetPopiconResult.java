// Stand-in for AdPOPcorn's pop-icon answer.
package com.igaworks.adpopcorn.interfaces;

public interface IRequestGetPopiconResult
{
}
