import net.ZaldeVel.network.ServerManager;

/**
 * Stops a running server when the process ends other than by Q; does nothing if the server has
 * already stopped.
 */
public class ShutdownHook extends Thread
{
	/**
	 * Runs on this hook's own thread, which may overlap other threads still running.
	 */
	public void run()
	{
		ServerManager.getInstance().stopServer(null);
	}
}
