// Stand-in for the translator's language runtime: the helpers the translated code calls, written
// from those calls (casts, array lengths and copies, string slicing, splitting and joining).
package com.valritor.clues;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static final int[] emptyIntArray=new int[0];
	static final String[] emptyStringArray=new String[0];

	/** The object as the given class, or null when it is not one. */
	static <T> T as(Class<T> t_c,Object t_o){
		return t_c.isInstance(t_o) ? t_c.cast(t_o) : null;
	}
	static int length(Object[] t_a){
		return t_a.length;
	}
	static int length(int[] t_a){
		return t_a.length;
	}
	static int length(float[] t_a){
		return t_a.length;
	}
	/** Indices are clamped to the string, as the source language slices. */
	static String slice(String t_s,int t_from,int t_to){
		int t_n=t_s.length();
		t_from=Math.max(0,Math.min(t_from,t_n));
		t_to=Math.max(t_from,Math.min(t_to,t_n));
		return t_s.substring(t_from,t_to);
	}
	static String slice(String t_s,int t_from){
		return slice(t_s,t_from,t_s.length());
	}
	/** Splits at every literal occurrence of the separator, keeping empty pieces. */
	static String[] split(String t_s,String t_sep){
		ArrayList<String> t_out=new ArrayList<String>();
		int t_i=0;
		int t_j;
		while((t_j=t_s.indexOf(t_sep,t_i))>=0 && t_sep.length()>0){
			t_out.add(t_s.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
		}
		t_out.add(t_s.substring(t_i));
		return t_out.toArray(new String[0]);
	}
	static String join(String t_sep,String[] t_parts){
		return String.join(t_sep,t_parts);
	}
	/** A copy of the array with the new length; new object slots are null, new numbers 0. */
	static Object resize(Object t_arr,int t_len,Class<?> t_elem){
		Object t_res=Array.newInstance(t_elem,t_len);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_len,Array.getLength(t_arr)));
		return t_res;
	}
	/** String arrays grow with empty strings. */
	static String[] resize(String[] t_arr,int t_len){
		String[] t_res=Arrays.copyOf(t_arr,t_len);
		for(int t_i=t_arr.length;t_i<t_len;t_i++) t_res[t_i]="";
		return t_res;
	}
	static Object[] sliceArray(Object[] t_arr,int t_from){
		return sliceArray(t_arr,t_from,t_arr.length);
	}
	/**
	 * Indices are not clamped here, unlike the runtime's slicing: a start past the end throws, an
	 * end past it pads with null.
	 */
	static Object[] sliceArray(Object[] t_arr,int t_from,int t_to){
		return Arrays.copyOfRange(t_arr,t_from,t_to);
	}
	static String[] stringArray(int t_n){
		String[] t_res=new String[t_n];
		Arrays.fill(t_res,"");
		return t_res;
	}
	static void print(String t_s){
		System.out.println(t_s);
	}
	static void error(String t_s){
		throw new RuntimeException(t_s);
	}
}
