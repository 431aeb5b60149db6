package unnamed;

import main.AppMIDlet;

public class av
{
	public static void a()
	{
		new Thread(AppMIDlet.mainScreen).start();
	}
}
