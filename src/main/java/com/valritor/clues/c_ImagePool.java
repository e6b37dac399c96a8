/*
 * A string map of images that adds only a self-returning constructor.
 */
package com.valritor.clues;

/**
 * Images by name.
 */
class c_ImagePool extends c_StringMap2{
	public final c_ImagePool m_ImagePool_new(){
		super.m_StringMap_new();
		return this;
	}
}
