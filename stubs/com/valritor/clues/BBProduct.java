// Stand-in for the runtime's store product: what the billing stand-in knows of one SKU.
package com.valritor.clues;

class BBProduct{
	String identifier="";
	int type;
	boolean valid;
	boolean owned;
	boolean interrupted;
}
