package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class StartServerContentPanel: the start-server window's content, the session name, the port rows,
 * the password, the Internet choice and the buttons.
 */
final class StartServerContentPanel extends PanelBuilder {

	/** The window. */
	final StartServerWindowBuilder window;

	/**
	 * Instantiates a new start server content panel.
	 * 
	 * @param window
	 *            the window
	 */
	StartServerContentPanel(final StartServerWindowBuilder window) {

		// Set first, because row() reads window.dialog.localizer and the port row panels are given
		// this panel.
		this.window = window;

		childLayoutVertical();
		// Each double-brace subclass sets its options before the control is handed to row().
		panel(row("sessionName", new TextFieldBuilder("serverSessionName") {{ width("100%"); }}));
		panel(new PortRowPanel(this));
		panel(new PublishedPortRowPanel(this));
		// passwordChar only masks the display; the dialog reads the typed text with getRealText.
		panel(row("password", new TextFieldBuilder("serverPassword") {{ width("100%"); passwordChar('*'); }}));
		panel(row("internetMode", new CheckboxBuilder("serverInternetMode")));
		panel(new PanelBuilder() {{
			childLayoutHorizontal();
			height(40 * scale + "px");
			paddingTop(10 * scale + "px");
			// These ids must match the dialog's subscriptions and its check for the OK id.
			control(new ButtonBuilder("serverButtonOk", window.dialog.localizer.getString("buttonOK")));
			control(new ButtonBuilder("serverButtonCancel", window.dialog.localizer.getString("buttonCancel")));
		}});

	}

	/** A row of a label and its control, 200 pixels each like the port rows. */
	private PanelBuilder row(final String key, final de.lessvoid.nifty.builder.ControlBuilder field) {

		// Looked up once into a final local so the anonymous builders below can capture it.
		final String label = window.dialog.localizer.getString(key);
		return new PanelBuilder() {{
			childLayoutHorizontal();
			height(22 * scale + "px");
			panel(new PanelBuilder() {{
				// The label and control columns are 200 px each, times the scale: 400 px at scale
				// 1.
				width(200 * scale + "px");
				childLayoutHorizontal();
				paddingLeft(10 * scale + "px");
				paddingRight(10 * scale + "px");
				text(new TextBuilder() {{
					height(22 * scale + "px");
					font(FontManager.getInstance().getFontName());
					textHAlignLeft();
					color(Color.BLACK);
					text(label);
				}});
			}});
			panel(new PanelBuilder() {{
				width(200 * scale + "px");
				childLayoutVertical();
				control(field);
			}});
		}};
	}
}
