/*
 * Callbacks for a control's text, index, close, activate and reset events.
 */
package net.ZaldeVel.nifty;

public interface ControlListener
{
	public void onTextChanged(String newText);
	public void onClose();
	public void onActivate();
	public void onReset();
	public void onIndexChanged(int newIndex);
}
