package tank;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs the applet as the viewer does: in a window, with the params of tank.jnlp. */
class Game implements AppletStub {
	final Tank tank = new Tank();
	final Frame frame = new Frame();

	Game() {
		Tank.continue_FLG = false;
		tank.setStub(this);
		tank.setPreferredSize(new Dimension(450, 450));
		frame.add(tank);
		frame.pack();
		tank.init();
		frame.setVisible(true);
		tank.start();
	}

	void close() {
		tank.stop();
		frame.dispose();
	}

	void key(int code) { key(code, 0); }

	void key(int code, int mods) {
		press(code, mods);
		release(code);
	}

	void press(int code, int mods) { send(KeyEvent.KEY_PRESSED, code, mods); }

	void release(int code) { send(KeyEvent.KEY_RELEASED, code, 0); }

	/** Delivers the key on the event thread, as the viewer does. */
	void send(int id, int code, int mods) {
		KeyEvent e = new KeyEvent(tank, id, System.currentTimeMillis(), mods, code, KeyEvent.CHAR_UNDEFINED);
		try {
			EventQueue.invokeAndWait(() -> {
				for (KeyListener l : tank.getKeyListeners())
					if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e); else l.keyReleased(e);
			});
		} catch (Exception x) { throw new RuntimeException(x); }
	}

	void waitFor(String what, BooleanSupplier ok) {
		long end = System.currentTimeMillis() + 20000;
		while (!ok.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, () -> "timed out waiting for " + what);
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** From the opening to play in the stage: mode menu, machine select, banner, open gate. */
	void play(int machine) { play(machine, 0, false); }

	/** The same, in Easy mode or not, with Ctrl+digit choosing the stage on the machine select screen. */
	void play(int machine, int stage, boolean easy) {
		key(KeyEvent.VK_ENTER);
		if (easy) key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_ENTER);
		waitFor("machine select", () -> !Tank.open_FLG && Tank.stage_start_FLG);
		if (stage > 0) key(KeyEvent.VK_0 + stage, KeyEvent.CTRL_MASK);
		for (int i = 0; i < machine; i++) key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_Z);
		waitFor("stage start", () -> !Tank.stage_start_FLG && !Tank.no_my_move_FLG);
	}

	/** Walks out of the room at the left (x 1) or right (x 449) edge and waits for the next room. */
	void exit(int x) {
		Tank.mine.y = 225;
		Tank.mine.x = x;
		waitFor("room change", () -> tank.map_move_FLG);
		waitFor("new room", () -> !tank.map_move_FLG && tank.back_set_FLG);
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
		try { return new File(".").getAbsoluteFile().toURI().toURL(); }
		catch (Exception e) { throw new RuntimeException(e); }
	}
	public String getParameter(String name) {
		switch (name) {
		case "GameSpeed": return "1";
		case "sound": case "music": return "true";
		case "frame": return "false";
		case "SOUND_DIR": return "sound/";
		case "BGM_DIR": return "bgm/";
		}
		return null;
	}
	public AppletContext getAppletContext() {
		return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AppletContext.class},
				(p, m, a) -> m.getName().equals("getAudioClip") ? Applet.newAudioClip((URL) a[0]) : null);
	}
	public void appletResize(int w, int h) {}
}
