/*
 * Holds one static field, the default comparator, null until assigned.
 */
package com.valritor.clues;

class bb_collections{
	static c_IComparator g_DEFAULT_COMPARATOR;
}
