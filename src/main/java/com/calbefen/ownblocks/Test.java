/*
 * Opens a fixed 300×200 window at (400, 800) showing "1" in a 30-point label; closing the window
 * exits the program.
 */
package com.calbefen.ownblocks;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Test {
	public static void main(String[] args) {
		JFrame frame = new JFrame("Test");
		
		frame.setSize(300, 200);
		frame.setLocation(400, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		// With no layout manager, setBounds alone places the label.
		frame.setLayout(null);
		
		JLabel label = new JLabel(String.valueOf(1));
		label.setBounds(60,40,180,70);
		label.setFont(label.getFont().deriveFont(30.0f));
		
		frame.add(label);
		
		frame.setVisible(true);
	}
}
