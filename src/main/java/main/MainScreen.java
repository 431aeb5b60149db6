/*
 * Counts frames on a white canvas and draws the count at the top left, advancing about every 50 ms
 * on the thread that runs it until end is called. pause and resume gate counting, and only init
 * attaches the Exit command, whose action destroys the app.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class MainScreen extends Canvas implements Runnable, CommandListener
{
	volatile int frames;
	/**
	 * Volatile because lifecycle calls and the command action set these flags from threads other
	 * than the loop thread.
	 */
	volatile boolean paused, ended;

	public void init()
	{
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
	}

	public void end()
	{
		ended = true;
	}

	public void resume()
	{
		paused = false;
	}

	public void pause()
	{
		paused = true;
	}

	public void run()
	{
		while (!ended)
		{
			// While paused the loop keeps waking every 50 ms instead of exiting, so resume needs
			// no new thread.
			if (!paused)
			{
				frames++;
				repaint();
			}
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException ex)
			{
			}
		}
	}

	protected void paint(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.drawString(String.valueOf(frames), 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		// The command is not checked, so any command on this screen destroys the app.
		AppMIDlet.destroyInstance();
	}
}
