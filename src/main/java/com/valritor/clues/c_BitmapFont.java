package com.valritor.clues;

import java.util.Arrays;

/**
 * Bitmap font read from a plain text file (format in m_Load). A glyph is an int[8]
 * {advance, page, x, y, w, h, xOffset, yOffset} kept at its code point in m_glyphs; every code
 * point of a range shares one glyph. Characters without a glyph measure and draw as nothing.
 */
class c_BitmapFont{
	int m_lineHeight=0;
	int[][] m_glyphs=new int[0][];
	String[] m_pagePaths=bb_std_lang.emptyStringArray;
	c_Image[] m_pages=new c_Image[0];
	c_DrawingPoint m_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
	boolean m_drawBorder=false;
	boolean m_drawShadow=false;
	/**
	 * Reads a font file. Each line is one of
	 *   height <pixels>          the line height
	 *   page <file>              a page image in the font file's folder; pages count from 0 in order
	 *   glyph <first> <last> <advance> <page> <x> <y> <w> <h> <xOffset> <yOffset>
	 * where first..last are code points in hex sharing the cell x,y,w,h of that page, drawn at the
	 * pen position plus the offsets (y from the top of the line); a cell with no area draws nothing,
	 * as for a space. Other lines (blank, # comments) are skipped. The page images load here;
	 * t_dynamicLoad is not used (every caller passes false).
	 */
	public static c_BitmapFont m_Load(String t_path,boolean t_dynamicLoad){
		String t_text=bb_app.g_LoadString(t_path);
		if(t_text.length()==0){
			bb_std_lang.error("Font not found: "+t_path);
		}
		c_BitmapFont t_font=new c_BitmapFont();
		// Keeps the path up to and including the last slash; a path with no slash gives an empty
		// folder (lastIndexOf -1 plus 1 is 0), so page names are used as they stand.
		String t_dir=bb_std_lang.slice(t_path,0,t_path.lastIndexOf("/")+1);
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i++){
			// Trimming first keeps leading blanks from making an empty first field; a blank line
			// splits to one empty field, which matches no keyword.
			String[] t_f=t_lines[t_i].trim().split("\\s+");
			if(t_f[0].compareTo("height")==0){
				t_font.m_lineHeight=Integer.parseInt(t_f[1]);
			}else if(t_f[0].compareTo("page")==0){
				t_font.m_pagePaths=bb_std_lang.resize(t_font.m_pagePaths,t_font.m_pagePaths.length+1);
				t_font.m_pagePaths[t_font.m_pagePaths.length-1]=t_dir+t_f[1];
			}else if(t_f[0].compareTo("glyph")==0){
				// First and last are hex: "glyph 41 5A ..." covers A to Z, 26 code points.
				int t_first=Integer.parseInt(t_f[1],16);
				int t_last=Integer.parseInt(t_f[2],16);
				int[] t_glyph=new int[8];
				for(int t_j=0;t_j<8;t_j++){
					t_glyph[t_j]=Integer.parseInt(t_f[t_j+3]);
				}
				// Grows the table to the highest code point seen; unset slots stay null, which
				// means no glyph.
				if(t_last>=t_font.m_glyphs.length){
					t_font.m_glyphs=Arrays.copyOf(t_font.m_glyphs,t_last+1);
				}
				// Every slot of the range holds the same int[]; a later overlapping line
				// overwrites earlier ones. A first above last throws.
				Arrays.fill(t_font.m_glyphs,t_first,t_last+1,t_glyph);
			}
		}
		// Pages load only after every line is read, so glyph lines may refer to pages listed after
		// them.
		t_font.m_pages=new c_Image[t_font.m_pagePaths.length];
		for(int t_i=0;t_i<t_font.m_pages.length;t_i++){
			t_font.m_pages[t_i]=bb_graphics.g_LoadImage(t_font.m_pagePaths[t_i],1,c_Image.m_DefaultFlags);
			if(t_font.m_pages[t_i]==null){
				bb_std_lang.error("Font page not found: "+t_font.m_pagePaths[t_i]);
			}
		}
		return t_font;
	}
	public final int[] p_glyph(char t_c){
		// Code points past the table give null, which callers treat as no glyph.
		return t_c<m_glyphs.length ? m_glyphs[t_c] : null;
	}
	/**
	 * Sum of the advances of one line, with kerning x between characters.
	 */
	public final float p_lineWidth(String t_line){
		float t_width=0.0f;
		int t_count=0;
		for(int t_i=0;t_i<t_line.length();t_i++){
			int[] t_glyph=p_glyph(t_line.charAt(t_i));
			if(t_glyph!=null){
				// Kerning only between glyphs: 3 glyphs of advance 10 with kerning x 2 measure
				// 10+2+10+2+10 = 34.
				if(t_count>0){
					t_width+=m_kerning.m_x;
				}
				t_width+=t_glyph[0];
				t_count++;
			}
		}
		return t_width;
	}
	public final float p_GetTxtWidth2(String t_text){
		float t_widest=0.0f;
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i++){
			t_widest=bb_math.g_Max2(t_widest,p_lineWidth(t_lines[t_i]));
		}
		return t_widest;
	}
	public final float p_GetFontHeight(){
		return m_lineHeight;
	}
	public final float p_GetTxtHeight(String t_text){
		int t_count=bb_std_lang.length(bb_std_lang.split(t_text,"\n"));
		// Two lines of height 20 with kerning y 4 give 2*20+1*4 = 44.
		return t_count*m_lineHeight+(t_count-1)*m_kerning.m_y;
	}
	/**
	 * Draws each line with its top at y, starting at x (align 1), centred on x (2) or ending at x
	 * (3); lines are m_lineHeight plus kerning y apart. The glyphs take the current colour and alpha.
	 */
	public final void p_DrawText3(String t_text,float t_x,float t_y,int t_align){
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i++){
			String t_line=t_lines[t_i];
			float t_penX=t_x;
			if(t_align==2){
				t_penX-=p_lineWidth(t_line)*0.5f;
			}else if(t_align==3){
				t_penX-=p_lineWidth(t_line);
			}
			float t_penY=t_y+t_i*(m_lineHeight+m_kerning.m_y);
			for(int t_j=0;t_j<t_line.length();t_j++){
				int[] t_g=p_glyph(t_line.charAt(t_j));
				if(t_g==null){
					continue;
				}
				// Zero-area cells such as a space draw nothing but still move the pen.
				if(t_g[4]>0 && t_g[5]>0){
					bb_graphics.g_DrawImageRect(m_pages[t_g[1]],t_penX+t_g[6],t_penY+t_g[7],t_g[2],t_g[3],t_g[4],t_g[5],0);
				}
				// The kerning added after the last glyph only moves the pen, so drawn width
				// matches p_lineWidth.
				t_penX+=t_g[0]+m_kerning.m_x;
			}
		}
	}
	public final c_DrawingPoint p_Kerning(){
		return m_kerning;
	}
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		// Keeps the given point itself; later changes to it change this font's spacing.
		m_kerning=t_kerning;
	}
	public final boolean p_DrawBorder(){
		return m_drawBorder;
	}
	public final void p_DrawBorder2(boolean t_draw){
		m_drawBorder=t_draw;
	}
	public final boolean p_DrawShadow(){
		return m_drawShadow;
	}
	public final void p_DrawShadow2(boolean t_draw){
		m_drawShadow=t_draw;
	}
}
