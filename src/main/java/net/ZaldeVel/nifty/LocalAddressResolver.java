package net.ZaldeVel.nifty;

import java.net.InetAddress;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.buttonassign.DeviceSelectionPopup;
import net.ZaldeVel.settings.GameSettings;

// ----------------------------------------------------------------------------
//               LocalAddressResolver
// ----------------------------------------------------------------------------

// This class tries to resolve all local IP addresses 
// (the local host could have multiple network adaptors/addresses)
// If none of them matches the registered address, a popup lets the user choose one.
// If no address is found at all, the callback is notified with null.
// As soon as a valid address is found a given callback is notified

public final class LocalAddressResolver implements AddressCallback
{
	private GuiHost app;
	private AddressCallback callback;
	private int attempts;
	
	public LocalAddressResolver(GuiHost app, AddressCallback callback, int attempts)
	{
		this.app = app;
		this.callback = callback;
		// The attempts argument is ignored; the count always starts at 0.
		this.attempts = 0;
		resolveLocalHost();
	}

	private void resolveLocalHost()
	{
		try
		{
			// resolve all local addresses
			InetAddress[] addresses;
				// Resolves every address registered for the local host name, since a host can have
				// several adapters.
				addresses = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
				if (addresses.length==0)
				{
					notifyFailure();
					return;
				}
				// Without an app no popup can be shown, and the callback is never notified.
				if (app!=null)
				{
					// check the registered address
					int adr=-1;
					for(int i=0; i<addresses.length; i++)
						if(addresses[i].getHostAddress().equalsIgnoreCase(GameSettings.getInstance().getStandardAddress()))
							{ adr=i; break; }
					if (adr<0) // no registered address found
					{
						if(adr==-1)
						{
							// let the user choose one of the addresses
							 new DeviceSelectionPopup(app, addresses, this, attempts);
						}
					}
					else // registered device found
					{
						notifyAddress(addresses[adr]);
					}		
				} // end of if (app!=null)
		} // end of try
		catch (Exception e)
		{
			// Any lookup failure, including an unknown local host, is reported as a null address.
			notifyFailure();
		} // end of catch
	} // end of resolveLocalHost
	
	private void notifyAddress(InetAddress address)
	{
		if (callback != null)
			callback.onAddressResolved(address);
	} // end of notify
	
	private void notifyFailure()
	{
		if (callback != null)
			callback.onAddressResolved(null);
	} // end of notifyFailure
	
	@Override
	public void onAddressResolved(InetAddress address)
	{
		notifyAddress(address);
	} // end of onAddressResolved
} // end of class
