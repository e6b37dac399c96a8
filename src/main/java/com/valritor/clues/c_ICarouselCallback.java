/*
 * Receives a carousel tile tap with the tile index, its node and the tap coordinates.
 */
package com.valritor.clues;

interface c_ICarouselCallback {
	public abstract void p_onCarouselTileTap(int tileIndex, c_Node2d tileNode, float tx, float ty);
}
