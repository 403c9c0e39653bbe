// Stand-in for the Metaps offer wall's reward receiver.
package net.metaps.sdk;

public interface Receiver
{
	boolean retrieve(int currencyAmount, Offer offer);

	boolean finalizeOnError(Offer offer);
}
