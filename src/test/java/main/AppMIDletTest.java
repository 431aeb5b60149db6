/*
 * Runs AppMIDlet under a headless MicroEmulator and measures its frame counter by sampling after
 * fixed sleeps. It checks that counting advances after start, stops while paused and resumes, that
 * destroyApp(false) leaves the loop running, and that Exit ends it and returns to the launcher.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

// The tests share one emulator and run in name order: start, pause and resume, destroyApp(false), exit.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppMIDletTest
{
	@BeforeClass
	public static void startEmulator()
	{
		System.setProperty("java.awt.headless", "true");
		// The in-memory record store and system class loader let the emulator load AppMIDlet and
		// VservManager from the test classpath.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "main.AppMIDlet"});
	}

	static int framesAfterWait() throws InterruptedException
	{
		// At one frame per 50 ms, 300 ms allows about six increments, so a running loop shows
		// clear growth.
		Thread.sleep(300);
		return AppMIDlet.mainScreen.frames;
	}

	@Test
	public void test1StartShowsRunningMainScreen() throws Exception
	{
		// VservManager sets this flag in showAtStart, so true means the start path ran.
		assertTrue(VservManager.startMainApp);
		int frames = framesAfterWait();
		assertSame(AppMIDlet.mainScreen, AppMIDlet.display.getCurrent());
		assertTrue(framesAfterWait() > frames);
	}

	@Test
	public void test2PauseStopsCountAndResumeRestartsIt() throws Exception
	{
		MIDletBridge.getMIDletAccess().pauseApp();
		int frames = framesAfterWait();
		// The first wait lets an in-flight tick settle, so equal counts across the second wait
		// show counting stopped.
		assertEquals(frames, framesAfterWait());
		MIDletBridge.getMIDletAccess().startApp();
		assertTrue(framesAfterWait() > frames);
	}

	@Test
	public void test3ConditionalDestroyDoesNothing() throws Exception
	{
		((AppMIDlet) MIDletBridge.getCurrentMIDlet()).destroyApp(false);
		assertFalse(AppMIDlet.mainScreen.ended);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof AppMIDlet);
	}

	@Test
	public void test4ExitEndsScreenAndDestroysMIDlet() throws Exception
	{
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// Index 0 is Exit, the only command that init adds.
		CommandUI exit = (CommandUI) access.getCurrentUI().getCommandsUI().get(0);
		access.commandAction(exit.getCommand(), access.getCurrent());
		assertTrue(AppMIDlet.mainScreen.ended);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
