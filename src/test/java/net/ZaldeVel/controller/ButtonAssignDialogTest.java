/*
 * Opens the button-assignment dialog for the VControl stick over shared arrays and an
 * analog-button list, then drives it through the render thread. It checks what each row shows, and
 * that a pressed button or moved axis lights its row. It also checks that OK writes the checkboxes
 * and drop-downs back into the arrays and the AnalogButton, while Cancel and the window's close
 * button leave them. The fields are the dialog's in/out state, so they persist across the three
 * openings in one test.
 */
package net.ZaldeVel.controller;

import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.controller.StandIn.axis;
import static net.ZaldeVel.controller.StandIn.button;
import static net.ZaldeVel.controller.StandIn.host;
import static net.ZaldeVel.controller.StandIn.input;
import static net.ZaldeVel.controller.StandIn.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;

import net.ZaldeVel.buttonassign.ButtonAssignDialog;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.ExtendedButtonInputController;
import net.ZaldeVel.nifty.InputController;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/**
 * The button assignment of the stand-in stick: one row per button and analog button; a pressed
 * button highlights its row; OK writes back what was chosen, Cancel and the window's close button
 * keep it; each calls back once.
 */
class ButtonAssignDialogTest
{
	/**
	 * Counts calls of the dialog's done callback; open resets it to zero each time.
	 */
	int calls;

	/**
	 * Twelve slots, one per button of the VControl stick; the dialog reads them to fill its rows
	 * and writes them on OK.
	 */
	final boolean[] inverted = new boolean[12], momentary = new boolean[12];

	final int[] functions = new int[12];

	final Vector<AnalogButton> analog = new Vector<AnalogButton>();

	Element open() throws Exception
	{
		calls = 0;
		// StandIn.host sets the stick's system properties before the client first starts, so it
		// must run before the dialog is built.
		host();
		onRender(() -> new ButtonAssignDialog(host(), input(), input().getButtonNames(), inverted, momentary, functions, analog,
				done -> calls++));
		return onRender(() -> host().getNifty().getTopMostPopup());
	}

	/**
	 * Rows are found by id "button.i": i from 0 to 11 for the buttons, then one more per analog
	 * button.
	 */
	static ExtendedButtonInputController row(Element popup, int i)
	{
		return popup.findElementById("button." + i).getControl(ExtendedButtonInputController.class);
	}

	static boolean highlighted(Element popup, int i)
	{
		// A row counts as highlighted when its panel background has any alpha above zero.
		return popup.findElementById("button." + i).getRenderer(PanelRenderer.class).getBackgroundColor().getAlpha() > 0;
	}

	/** Checks the invert and push boxes of the row and selects the function. */
	static void choose(Element popup, int i, boolean invert, boolean push, String function) throws Exception
	{
		onRender(() -> {
			popup.findNiftyControl("button." + i + "#check", CheckBox.class).setChecked(invert);
			popup.findNiftyControl("button." + i + "#push", CheckBox.class).setChecked(push);
			// The drop-down holds one item ahead of the function table's entries, so table index k
			// is item k+1.
			popup.findNiftyControl("button." + i + "#function", DropDown.class).selectItemByIndex(FunctionTable.getInstance().indexOf(function) + 1);
			return null;
		});
	}

	/**
	 * The dialog attaches an InputController app state while it listens to the stick; its absence
	 * shows the dialog stopped listening.
	 */
	boolean following() throws Exception
	{
		return onRender(() -> host().getStateManager().getState(InputController.class) != null);
	}

	@Test
	void okWritesBackCancelAndCloseKeepAndPressedButtonsAreHighlighted() throws Exception
	{
		functions[1] = FunctionTable.getInstance().indexOf("autoRotation");
		inverted[2] = true;
		AnalogButton knob = new AnalogButton();
		// After OK with invert and push ticked and idleUp3 chosen, this serializes as
		// "Knob+,4,1,0.0,1.0,idleUp3,1". So the third field is the inversion, the sixth the
		// function and the last push mode, and numbers come back as floats.
		knob.parse("Knob+,4,0,0,1,none,0");
		analog.add(knob);

		Element popup = open();
		// Row 12 exists for the single analog button after rows 0 to 11, and nothing follows it.
		assertNotNull(onRender(() -> popup.findElementById("button.12")), "12 buttons and the analog button");
		assertNull(onRender(() -> popup.findElementById("button.13")));
		assertEquals(FunctionTable.getInstance().indexOf("autoRotation") + 1, onRender(() -> row(popup, 1).getSelectedIndex()));
		assertTrue(onRender(() -> row(popup, 2).getIsInverted()));
		assertTrue(following());
		button(3, true);
		waitFor(() -> highlighted(popup, 3));
		assertFalse(onRender(() -> highlighted(popup, 2)));
		button(3, false);
		waitFor(() -> !highlighted(popup, 3));
		// The knob was parsed with axis 4, so moving axis 4 lights the analog button's row 12.
		axis(4, 1);
		waitFor(() -> highlighted(popup, 12));
		axis(4, 0);

		choose(popup, 0, true, true, "StorePos");
		choose(popup, 12, true, true, "idleUp3");
		press(popup, "buttonButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupButton"));
		assertEquals(1, calls);
		assertFalse(following());
		assertTrue(inverted[0] && momentary[0]);
		assertEquals(FunctionTable.getInstance().indexOf("StorePos"), functions[0]);
		assertEquals("Knob+,4,1,0.0,1.0,idleUp3,1", knob.serialize());

		Element again = open();
		assertEquals(FunctionTable.getInstance().indexOf("StorePos") + 1, onRender(() -> row(again, 0).getSelectedIndex()));
		choose(again, 0, false, false, "none");
		press(again, "buttonButtonCancel");
		// open reset the count to zero, so 1 here shows Cancel also calls back exactly once.
		assertEquals(1, calls);
		Element closed = open();
		choose(closed, 12, false, false, "none");
		onRender(() -> { closed.findNiftyControl("windowButton", Window.class).closeWindow(); return null; });
		// As with Cancel, closing the window calls back once after open reset the count.
		assertEquals(1, calls);
		assertFalse(NiftyManager.getInstance().isActive());
		assertFalse(following());
		// The values chosen in the last two dialogs were discarded; the arrays and knob still hold
		// what the first OK wrote.
		assertTrue(inverted[0] && momentary[0]);
		assertEquals(FunctionTable.getInstance().indexOf("StorePos"), functions[0]);
		assertEquals("Knob+,4,1,0.0,1.0,idleUp3,1", knob.serialize());
	}
}
