package com.calbefen.ownblocks;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.UUID;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class OwnBlocksTest {
	@Before
	@org.junit.After
	public void clean() {
		for (String file : new String[] {"world/0.0.ob", "playerDB.ob", "config.yml"}) new File("plugins/OwnBlocks/" + file).delete();
	}
	
	private String run(String input) throws Exception {
		ByteArrayOutputStream chat = new ByteArrayOutputStream();
		// Bukkit.main reads its commands from System.in and Player.sendMessage prints to
		// System.out, so both are redirected to script the input and capture the chat.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(chat, true, "UTF-8"));
		Bukkit.main(null);
		return chat.toString("UTF-8");
	}
	
	@Test
	public void owners() throws Exception {
		// Of the nine clicks, Eve's sword click at 3 1 3 and Al's final shovel click give no line:
		// Eve has only the info permission and Al only the set permission. Bob joined with locale
		// ko_kr, so his replies come in that language.
		assertEquals("Eve: §eBlock not owned.\nAl: §eSet (1, 1, 1)\nBob: §e[OwnBlocks] 블록 소유자: Al\nBob: §e[OwnBlocks] 이미 소유자가 지정되어 있습니다!\nBob: §e[OwnBlocks] 소유자가 지정되었습니다.\nBob: §e[OwnBlocks] 해당 블록은 소유되지 않았습니다.\nEve: §eBlock owned by: Bob\n",
				run("join Al en_us OwnBlocksX.set\njoin Bob ko_kr OwnBlocksX.info OwnBlocksX.set\njoin Eve en_us OwnBlocksX.info\nclick Eve LEFT_CLICK_BLOCK WOODEN_SHOVEL 1 1 1\nclick Al RIGHT_CLICK_BLOCK WOODEN_SWORD 1 1 1\nclick Bob RIGHT_CLICK_BLOCK WOODEN_SHOVEL 1 1 1\nclick Bob RIGHT_CLICK_BLOCK WOODEN_SWORD 1 1 1\nclick Bob RIGHT_CLICK_BLOCK WOODEN_SWORD 2 1 2\nclick Bob RIGHT_CLICK_BLOCK WOODEN_SHOVEL 3 1 3\nclick Eve RIGHT_CLICK_BLOCK WOODEN_SHOVEL 2 1 2\nclick Eve RIGHT_CLICK_BLOCK WOODEN_SWORD 3 1 3\nclick Al RIGHT_CLICK_BLOCK WOODEN_SHOVEL 3 1 3\n"));
	}
	
	@Test
	public void players() throws Exception {
		String al = "" + UUID.nameUUIDFromBytes("Al".getBytes());
		run("join Al en_us\n");
		assertEquals("Al false", Main.playerDB.getCompound(al).getString("latestName") + " " + Main.playerDB.getCompound(al).getString("isEnabled"));
		Main.playerDB.getCompound(al).setString("isEnabled", "true");
		// Saves through the static dir set by the last onEnable, so the changed flag is still
		// there on the next run.
		new Main().onDisable();
		run("join Al en_us\nquit Al\n");
		assertEquals("true", Main.playerDB.getCompound(al).getString("isEnabled"));
		new PrintStream("plugins/OwnBlocks/config.yml").append("KeepEnabledOnQuit: false\n").close();
		run("quit Al\n");
		assertEquals("false", Main.playerDB.getCompound(al).getString("isEnabled"));
		File db = new File("plugins/OwnBlocks/playerDB.ob");
		// An empty file exists but fails to load, so the plugin never writes it and its length
		// stays 0.
		new PrintStream(db).close();
		run("");
		assertEquals(0, db.length());
	}
	
	@Test
	public void window() {
		com.calbefen.ownblocks.Test.main(null);
		JFrame frame = (JFrame) JFrame.getFrames()[0];
		assertEquals("Test 1", frame.getTitle() + " " + ((JLabel) frame.getContentPane().getComponent(0)).getText());
	}
}
