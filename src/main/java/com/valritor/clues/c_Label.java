/*
 * A text node that lays out a string in a bitmap font and draws it. p_setText works in one of two
 * modes: with a wrap width it breaks the text into lines (between characters with punctuation
 * rules for zh and ja, at spaces otherwise); without one it keeps a single line and makes an
 * ellipsis-shortened copy when a no-wrap limit is exceeded. Both paths record the unscaled text
 * size and then call p_setSize, which turns the node size back into the X and Y font scales.
 * p_draw applies position, scale and rotation, offsets the text by anchor and alignment, briefly
 * switches the font's border, shadow and colour, and draws the text and then the children.
 */
package com.valritor.clues;

class c_Label extends c_Node2d
{
	c_BitmapFont m__font;
	float m__fontScaleX;
	float m__fontScaleY;
	boolean m_hasBorder;
	boolean m_hasShadow;
	/**
	 * Both limits are compared against scaled width (unscaled width times m__fontScaleX); a
	 * positive m__maxWrapWidth selects wrapping, and m__maxNoWrapWidth is stored only when
	 * wrapping is off.
	 */
	float m__maxWrapWidth;
	float m__maxNoWrapWidth;
	String m__text;
	/**
	 * Text size in font units before scaling; p_setSize divides the node size by these to get the
	 * font scales.
	 */
	float m__width_noscale;
	float m__height_noscale;
	/**
	 * Drawn only when m__maxNoWrapWidth is positive; it holds either the full text or a shortened
	 * copy ending in three dots.
	 */
	String m__truncatedText;
	int m__align;
	/**
	 * Fraction of the unscaled width added back to the anchor offset in p_draw; set by p_setAlign.
	 */
	float m__alignOffset;
	boolean m__hasCustomColor;
	int[] m__color;
	c_Label() {
		super();
		this.m__font = null;
		this.m__fontScaleX = 0.0f;
		this.m__fontScaleY = 0.0f;
		this.m_hasBorder = false;
		this.m_hasShadow = false;
		this.m__maxWrapWidth = 0.0f;
		this.m__maxNoWrapWidth = 0.0f;
		this.m__text = "";
		this.m__width_noscale = 0.0f;
		this.m__height_noscale = 0.0f;
		this.m__truncatedText = "";
		this.m__align = 0;
		this.m__alignOffset = 0.0f;
		this.m__hasCustomColor = false;
		this.m__color = new int[3];
	}
	
	/**
	 * Wraps one line to the maximum width. Chinese and Japanese break between
	 * characters (respecting punctuation that may not start or end a line),
	 * other languages break at spaces.
	 *
	 * @param line the line to wrap
	 * @param lineHeight height added for every inserted line break
	 * @param language language code
	 */
	public final void p_breakLine(String line,float lineHeight,String language) {
		if (language.compareTo("zh") == 0) {
			String previousChar = "";
			String currentLine = "";
			int i = 0;
			while (i < line.length()) {
				int next = i + 1;
				String character = bb_std_lang.slice(line, i, next);
				// This is the length before appending, so lineLength == 0 means the character
				// starts a line and always stays on it, even if it alone is wider than the limit.
				int lineLength = currentLine.length();
				currentLine = currentLine + character;
				float width = this.m__font.p_GetTxtWidth2(currentLine);
				// No break is made while the scaled line still fits, at the start of a line, after
				// a character in the first list (those may not end a line), or before a character
				// in the second list (those may not start one); on the first character
				// previousChar is empty and indexOf of an empty string returns 0, so that test
				// passes too.
				if (width * this.m__fontScaleX <= this.m__maxWrapWidth || lineLength == 0 || "$(\u00a3\u00a5\u00b7\u2018\"\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5".indexOf(previousChar, 0) >= 0 || "!%),.:;?]}\u00a2\u00b0\u00b7\u2019\"\u2020\u2021\u203a\u2103\u2236\u3001\u3002\u3003\u3006\u3015\u3017\u301e\ufe5a\ufe5c\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff01\uff3d\uff5d\uff5e".indexOf(character, 0) >= 0) {
					this.m__text = this.m__text + character;
				} else {
					// The break goes before the current character, which starts the new line;
					// m__text keeps growing, so earlier lines added by p_setText are kept.
					this.m__text = this.m__text + "\n" + character;
					this.m__height_noscale += lineHeight;
					// The width is reset to the new line alone, so the maximum below tracks the
					// widest line and not the whole text.
					width = this.m__font.p_GetTxtWidth2(character);
					currentLine = character;
				}
				if (width > this.m__width_noscale) {
					this.m__width_noscale = width;
				}
				previousChar = character;
				i = next;
			}
		} else if (language.compareTo("ja") == 0) {
			String previousChar = "";
			String currentLine = "";
			int i = 0;
			while (i < line.length()) {
				int next = i + 1;
				String character = bb_std_lang.slice(line, i, next);
				int lineLength = currentLine.length();
				currentLine = currentLine + character;
				float width = this.m__font.p_GetTxtWidth2(currentLine);
				// This uses the same rule as the zh branch, with Japanese lists of characters that
				// may not end or start a line.
				if (width * this.m__fontScaleX <= this.m__maxWrapWidth || lineLength == 0 || "([\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\u2018\"\uff5f\u00ab".indexOf(previousChar, 0) >= 0 || ")]\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\u2019\"\uff60\u00bb\u30fd\u30fe\u30fc\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u3005\u303b\u2010\u30a0\u2013\u301c ?!\u203c\u2047\u2048\u2049\u30fb\u3001:;,\u3002.".indexOf(character, 0) >= 0) {
					this.m__text = this.m__text + character;
				} else {
					this.m__text = this.m__text + "\n" + character;
					this.m__height_noscale += lineHeight;
					width = this.m__font.p_GetTxtWidth2(character);
					currentLine = character;
				}
				if (width > this.m__width_noscale) {
					this.m__width_noscale = width;
				}
				previousChar = character;
				i = next;
			}
		} else {
			// Consecutive spaces give empty words, which still add a separator, so the spacing
			// survives.
			String[] words = bb_std_lang.split(line, " ");
			String currentLine = "";
			int i = 0;
			while (i < bb_std_lang.length(words)) {
				String separator = "";
				if (i > 0) {
					separator = " ";
				}
				int lineLength = currentLine.length();
				currentLine = currentLine + separator + words[i];
				float width = this.m__font.p_GetTxtWidth2(currentLine);
				// A word that does not fit starts a new line unless it is the first on its line,
				// so a single word wider than the limit overflows instead of being split. Example:
				// with limit 100 and scale 1, if "aa bb" measures 120 the result is "aa\nbb".
				if (width * this.m__fontScaleX <= this.m__maxWrapWidth || lineLength == 0) {
					this.m__text = this.m__text + separator + words[i];
				} else {
					this.m__text = this.m__text + "\n" + words[i];
					this.m__height_noscale += lineHeight;
					width = this.m__font.p_GetTxtWidth2(words[i]);
					currentLine = words[i];
				}
				if (width > this.m__width_noscale) {
					this.m__width_noscale = width;
				}
				i++;
			}
		}
	}
	public final void p_setSize(float w,float h,boolean adjustPosition,boolean applyToChildren) {
		super.p_setSize(w, h, adjustPosition, applyToChildren);
		// The Y scale maps the unscaled height onto h; X follows w, or copies Y when w or the
		// measured width is zero. Example: with height 40 and width 200, setSize(100, 20) gives Y
		// 0.5 and X 0.5.
		this.m__fontScaleY = h / this.m__height_noscale;
		if (w == 0.0f || this.m__width_noscale == 0.0f) {
			this.m__fontScaleX = this.m__fontScaleY;
		} else {
			this.m__fontScaleX = w / this.m__width_noscale;
		}
	}
	public final void p_setText(String text,String language) {
		if (this.m__maxWrapWidth > 0.0f) {
			this.m__text = "";
			this.m__width_noscale = 0.0f;
			// Each line takes font height plus vertical kerning; the total starts at one line,
			// grows with each explicit or inserted break, and loses one kerning at the end.
			// Example: font 20, kerning 4, three lines gives 24 × 3 − 4 = 68.
			float lineHeight = this.m__font.p_GetFontHeight() + this.m__font.p_Kerning().m_y;
			this.m__height_noscale = lineHeight;
			String[] lines = bb_std_lang.split(text, "\n");
			int i = 0;
			while (i < bb_std_lang.length(lines)) {
				// Each source line is trimmed and appended to m__text by p_breakLine, which also
				// adds height for each wrap it makes.
				p_breakLine(lines[i].trim(), lineHeight, language);
				if (i < bb_std_lang.length(lines) - 1) {
					this.m__text = this.m__text + "\n";
					this.m__height_noscale += lineHeight;
				}
				i = i + 1;
			}
			this.m__height_noscale -= this.m__font.p_Kerning().m_y;
		} else {
			this.m__text = text;
			float width = this.m__font.p_GetTxtWidth2(text);
			this.m__height_noscale = this.m__font.p_GetTxtHeight(text);
			// Truncation uses the X scale that was in effect before this call's p_setSize.
			if (this.m__maxNoWrapWidth != 0.0f && this.m__fontScaleX * width > this.m__maxNoWrapWidth) {
				// shorten the text until it fits with a trailing ellipsis
				int length = text.length() - 1;
				while (true) {
					// One trailing character is dropped per try; if even a one-character prefix
					// with dots does not fit, the loop stops at length 0 and keeps that last try.
					if (length <= 0) {
						break;
					}
					this.m__truncatedText = bb_std_lang.slice(text, 0, length) + "...";
					width = this.m__font.p_GetTxtWidth2(this.m__truncatedText);
					if (this.m__fontScaleX * width <= this.m__maxNoWrapWidth) {
						break;
					}
					length--;
				}
				this.m__width_noscale = width;
			} else {
				this.m__truncatedText = text;
				this.m__width_noscale = width;
			}
		}
		// Both sizes use the Y scale, so p_setSize then recomputes X equal to Y (unless the width
		// is zero); when the text was shortened, the width is that of the shortened copy.
		p_setSize(this.m__width_noscale * this.m__fontScaleY, this.m__height_noscale * this.m__fontScaleY, true, true);
	}
	public final void p_setAlign(int align) {
		this.m__align = align;
		// Values 1, 2 and 3 give offsets 0, 0.5 and 1 of the width; any other value changes
		// m__align but keeps the previous offset.
		if (align == 1) {
			this.m__alignOffset = 0.0f;
		} else if (align == 2) {
			this.m__alignOffset = 0.5f;
		} else if (align == 3) {
			this.m__alignOffset = 1.0f;
		}
		// The shared redraw flag is raised only for visible labels.
		if (p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final c_Label m_Label_new(String str,c_BitmapFont font,float scale,int align,boolean hasBorder,boolean hasShadow,float maxWrapWidth,float maxNoWrapWidth,String language) {
		super.m_Node2d_new();
		this.m__font = font;
		this.m__fontScaleX = scale;
		this.m__fontScaleY = scale;
		this.m_hasBorder = hasBorder;
		this.m_hasShadow = hasShadow;
		this.m__maxWrapWidth = maxWrapWidth;
		// The no-wrap limit is stored only when there is no wrap width, which keeps the two modes
		// apart in p_setText and p_draw.
		if (maxWrapWidth == 0.0f) {
			this.m__maxNoWrapWidth = maxNoWrapWidth;
		}
		// The font, scales and limits must be set first, because p_setText measures with them and
		// sizes the node.
		p_setText(str, language);
		p_setAlign(align);
		return this;
	}
	public final c_Label m_Label_new2() {
		// Only the base initialisation runs; font, text and scales keep their field defaults.
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int r,int g,int b) {
		this.m__hasCustomColor = true;
		this.m__color[0] = r;
		this.m__color[1] = g;
		this.m__color[2] = b;
		if (p_visible()) {
			bb_director.g_invalidated = true;
		}
	}
	public final void p_setColor2(int[] rgb) {
		// Any array whose length is not three, such as an empty one, removes the custom colour
		// instead of setting one.
		if (bb_std_lang.length(rgb) != 3) {
			p_clearColor();
		} else {
			p_setColor(rgb[0], rgb[1], rgb[2]);
		}
	}
	public final void p_draw() {
		if (p_visible()) {
			bb_graphics.g_PushMatrix();
			// Alpha is global graphics state, so it is saved here and restored at the end.
			float previousAlpha = bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(), p_y());
			bb_graphics.g_Scale(this.m__fontScaleX, this.m__fontScaleY);
			bb_graphics.g_Rotate(p_angle());
			bb_graphics.g_PushMatrix();
			// The offset is in unscaled units: −width × (anchorX − alignOffset) and −height ×
			// anchorY. Example: width 200, anchorX 0.5 and alignOffset 1 give a shift of +100.
			bb_graphics.g_Translate((-this.m__width_noscale) * (p_anchorX() - this.m__alignOffset), (-this.m__height_noscale) * p_anchorY());
			// The font's border and shadow flags belong to the shared font, so they are saved and
			// restored around this draw.
			boolean previousBorder = this.m__font.p_DrawBorder();
			boolean previousShadow = this.m__font.p_DrawShadow();
			this.m__font.p_DrawBorder2(this.m_hasBorder);
			this.m__font.p_DrawShadow2(this.m_hasShadow);
			if (this.m__hasCustomColor) {
				bb_graphics.g_SetColor(this.m__color[0], this.m__color[1], this.m__color[2]);
			}
			// The shortened copy is drawn only in no-wrap mode; wrapped or plain text comes from
			// m__text.
			if (this.m__maxNoWrapWidth > 0.0f) {
				this.m__font.p_DrawText3(this.m__truncatedText, 0.0f, 0.0f, this.m__align);
			} else {
				this.m__font.p_DrawText3(this.m__text, 0.0f, 0.0f, this.m__align);
			}
			if (this.m__hasCustomColor) {
				// The colour is reset to white, not to whatever colour was set before.
				bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			}
			this.m__font.p_DrawBorder2(previousBorder);
			this.m__font.p_DrawShadow2(previousShadow);
			bb_graphics.g_PopMatrix();
			// Children are drawn after the inner matrix is popped, so they share the label's
			// position, scale and rotation but not the text offset, and are shifted by the node
			// size times the anchor.
			bb_graphics.g_Translate((-p_width()) * p_anchorX(), (-p_height()) * p_anchorY());
			int i = 0;
			while (true) {
				if (i >= this.m_children.p_Size()) {
					break;
				}
				this.m_children.p_Get2(i).p_draw();
				i++;
			}
			bb_graphics.g_SetAlpha(previousAlpha);
			bb_graphics.g_PopMatrix();
		}
	}
	public final void p_clearColor() {
		this.m__hasCustomColor = false;
	}
	public final String p_text() {
		// Returns the wrapped or full text, never the shortened copy.
		return this.m__text;
	}
}
