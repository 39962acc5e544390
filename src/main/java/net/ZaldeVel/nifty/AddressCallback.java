/*
 * Receives a resolved local address, or null when resolution fails.
 */
package net.ZaldeVel.nifty;

import java.net.InetAddress;

public interface AddressCallback
{
	public void onAddressResolved(InetAddress adress);
}
