/*
 * Contract called with a finished action and its target node; the header uses it for its timers.
 */
package com.valritor.clues;

interface c_IActionCallback {

	public abstract void p_onActionComplete(c_Action action, c_Node2d target);

}
