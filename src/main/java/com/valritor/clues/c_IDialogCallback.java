/*
 * Receives the popup and the integer id of the button pressed on it.
 */
package com.valritor.clues;

interface c_IDialogCallback {
	public abstract void p_onButtonPressed(c_Popup target, int buttonID);
}
