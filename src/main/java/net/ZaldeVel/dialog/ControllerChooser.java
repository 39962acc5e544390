package net.ZaldeVel.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.ZaldeVel.controller.JoystickWrapper;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;

/**
 * Asks which stick to fly with when several are found: a modal list of their names, the first
 * chosen, a box to keep the choice for the next start, and OK. Closing it keeps the choice shown.
 */
public final class ControllerChooser extends JDialog
{
	private final Map<String, JoystickWrapper> sticks;

	private final JList<String> names;

	private final JCheckBox save;

	public ControllerChooser(Frame owner, Map<String, JoystickWrapper> sticks)
	{
		// The dialog is modal, so showing it blocks until OK or close; read the choice afterwards.
		super(owner, true);
		Localizer strings = LocaleManager.getInstance().getLocalizer();
		setTitle(strings.getString("controllerChooser"));
		// The copy is a TreeMap, so names are listed in sorted order, and later changes to the
		// caller's map do not reach it.
		this.sticks = new TreeMap<String, JoystickWrapper>(sticks);
		names = new JList<String>(this.sticks.keySet().toArray(new String[0]));
		// Single selection means getSelectedValue gives the one choice.
		names.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The first name is preselected, so OK without a click still picks a stick.
		names.setSelectedIndex(0);
		// The box starts checked, so the choice is kept unless it is unticked.
		save = new JCheckBox(strings.getString("controllerChooserSave"), true);
		JButton ok = new JButton(strings.getString("buttonOK"));
		ok.addActionListener(e -> dispose());
		getRootPane().setDefaultButton(ok);
		getRootPane().setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(save, BorderLayout.CENTER);
		bottom.add(ok, BorderLayout.EAST);
		add(new JScrollPane(names), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		// Closing disposes of the dialog just as OK does, so the selection shown counts as the
		// choice.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	public String getSelectedName()
	{
		return names.getSelectedValue();
	}

	public JoystickWrapper getSelected()
	{
		return sticks.get(getSelectedName());
	}

	/**
	 * Whether the choice is to be kept for the next start.
	 */
	public boolean isSaveRequested()
	{
		return save.isSelected();
	}
}
