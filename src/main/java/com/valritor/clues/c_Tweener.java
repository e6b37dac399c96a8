/*
 * A single-method contract that maps four float arguments to one float.
 */
package com.valritor.clues;

interface c_Tweener{
	float p_Do(float t,float b,float c,float d);
}
