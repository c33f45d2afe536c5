package com.meldelia.wuhujiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric and plays the Lua messages of the file named by -Dmessages, one
 * a line: "WHAT key=value ..." (key:int=N for an int), or "back" for the back key; # starts a
 * comment. The SDKs' and the Lua bridge's log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {

	/** Plays one line of a message file on the running game and lets the main looper run. */
	public static void play(String line) {
		line = line.replaceFirst("#.*", "").trim();
		if (line.equals("back")) {
			GameActivity.getGameActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else if (!line.isEmpty()) {
			String[] words = line.split("\\s+");
			Bundle data = new Bundle();
			for (int i = 1; i < words.length; i++) {
				String[] pair = words[i].split("=", 2);
				if (pair[0].endsWith(":int")) {
					data.putInt(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
				} else {
					data.putString(pair[0], pair[1]);
				}
			}
			Message msg = Message.obtain(GameActivity.getSDKMsgHandler(), Integer.parseInt(words[0]));
			msg.setData(data);
			msg.sendToTarget();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("messages", "examples/session.txt")))) {
			System.out.println("> " + line);
			play(line);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			if (prompt != null && prompt.isShowing()) {
				System.out.println("prompt: " + shadowOf(prompt).getTitle() + " / " + shadowOf(prompt).getMessage());
			}
		}
		game.pause().stop();
	}
}
