package net.ZaldeVel.gui;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import net.ZaldeVel.nifty.ErrorLog;

/**
 * A Swing window showing an HTML page (the training pages). The page is read when the window is
 * made (a page that can't be read is logged and the window stays empty); the window itself is put up
 * when first shown, beside the given component or, when that is null, in the middle of the screen.
 * Closing it disposes of it.
 */
public class HtmlWindow
{
	private final Component parent;

	private final String title;

	private final JEditorPane page = new JEditorPane();

	private JFrame frame;

	public HtmlWindow(Component parent, String title, String url)
	{
		this.parent = parent;
		this.title = title;
		page.setEditable(false);
		try
		{
			// On failure the pane stays empty and the window can still be shown.
			page.setPage(url);
		}
		catch (IOException e)
		{
			ErrorLog.getInstance().log("Could not read " + url + ": " + e.getMessage());
		}
	}

	public void setVisible(boolean visible)
	{
		// The frame is built on the first call, even when that call passes false, and is reused
		// after that.
		if (frame == null)
		{
			frame = new JFrame(title);
			frame.add(new JScrollPane(page));
			// Disposing on close keeps the frame, so a later setVisible(true) shows it again.
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.setSize(600, 500);
			// A null parent puts the window in the middle of the screen.
			frame.setLocationRelativeTo(parent);
		}
		frame.setVisible(visible);
	}
}
