/*
 * Starts the main screen's frame loop on a new thread each call.
 */
package unnamed;

import main.AppMIDlet;

public class MainLoop
{
	public static void start()
	{
		new Thread(AppMIDlet.mainScreen).start();
	}
}
