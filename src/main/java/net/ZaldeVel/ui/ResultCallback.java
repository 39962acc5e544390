package net.ZaldeVel.ui;

import net.ZaldeVel.buttonassign.CurveType;

/**
 * Told what a save dialog was given: the name and the comment, or a null name when it was
 * cancelled, and what is saved.
 */
public interface ResultCallback
{
	/**
	 * name is null when the dialog was cancelled, so check it before using comment.
	 */
	void onResult(String name, String comment, CurveType type);
}
