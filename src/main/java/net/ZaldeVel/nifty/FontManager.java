/*
 * Keeps one lazily created shared instance that caches bitmap fonts for four UI sizes, indexed 0
 * to 3, and loads each from the host's asset manager on first use. The selected index also sets
 * UiScale.scale: 1 for indices 0 and 1, and 2 for indices 2 and 3. setApp must be called before
 * any font can load; until then loads return silently and the cache slot stays null. A separate
 * remembered size index is persisted through GameSettings.
 */
package net.ZaldeVel.nifty;

import com.jme3.font.BitmapFont;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.settings.GameSettings;

public final class FontManager
{
	private BitmapFont fonts[];
	private BitmapFont arial32 = null;
	private BitmapFont arial64 = null;
	
	private static FontManager instance;
	
	private int sizeIndex = 1;
	/** The size for the next start, kept in the client's settings; -1 until read from them */
	private int lastSizeIndex = -1;
	private GuiHost app;
	
	private FontManager()
	{
		fonts = new BitmapFont[4];
	}
	public void setApp(GuiHost app)
	{
		this.app = app;
	}
	public static FontManager getInstance()
	{
		if(instance == null) instance = new FontManager();
		return instance;
	}
	private void loadCurrentFont()
	{
		if (app==null)
			return;
		if (app.getAssetManager()==null)
			return;
		switch(sizeIndex)
		{
			case 0:
				fonts[0] = app.getAssetManager().loadFont("HeliX16.fnt");
				UiScale.scale=1;
			break;
			case 1:
				fonts[1] = app.getAssetManager().loadFont("HeliX18.fnt");
				UiScale.scale=1;
			break;
			case 2:
				fonts[2] = app.getAssetManager().loadFont("HeliX32.fnt");
				UiScale.scale=2;
			break;
			case 3:
				fonts[3] = app.getAssetManager().loadFont("HeliX36.fnt");
				UiScale.scale=2;
			break;
			default:
				fonts[1] = app.getAssetManager().loadFont("HeliX18.fnt");
				UiScale.scale=1;
			break;
		} // end of switch
	} 
	public BitmapFont getCurrentFont()
	{
		if(fonts[sizeIndex]==null)
			loadCurrentFont();
		return fonts[sizeIndex];
	} 
	public BitmapFont getArialFont()
	{
		if(UiScale.scale>1)
		{
			if(arial64==null)
				arial64 = app.getAssetManager().loadFont("Arial64.fnt");
			return arial64;
		}
		else
		{
			if(arial32==null)
				arial32 = app.getAssetManager().loadFont("Arial32.fnt");
			return arial32;
		}
	} 
	public String truncateToWidth(String text, float width)
	{
		// Keeps a 5 pixel margin. Prefixes are tried from full length down to 2 characters, and
		// the first narrower than width-5 wins, so width 100 returns the longest prefix under 95.
		// If none fits, the whole text comes back.
		float w = width-5;
		if(fonts[sizeIndex]==null) loadCurrentFont();
		if(fonts[sizeIndex].getLineWidth(text)<w) return text;
		for(int i=text.length(); i>=2; i--)
		{
			if(fonts[sizeIndex].getLineWidth(text.substring(0, i))<w)
			{
				return text.substring(0, i);
			}
		}
		return text;
	} // end of truncateToWidth
	public float measureWidth(String text)
	{
		// Null text and an unloadable font both yield a fixed 50 pixel width.
		if(text==null) return 50;
		if(fonts[sizeIndex]==null) loadCurrentFont();
		if (fonts[sizeIndex] != null) return fonts[sizeIndex].getLineWidth(text);
		else return 50;
	} // end of measureWidth
	public int getLineHeight()
	{
		if(fonts[sizeIndex]==null) loadCurrentFont();
		// Preferred font size plus 2 pixels, rounded: a size of 18 gives 20.
		return Math.round(fonts[sizeIndex].getPreferredSize()+2);
	} // end of getLineHeight
	public String getFontName()
	{
		switch(sizeIndex){
		case 0:
			return "HeliX16.fnt";
		case 1:
			return "HeliX18.fnt";
		case 2:
			return "HeliX32.fnt";
		case 3:
			return "HeliX36.fnt";
		default:
			return "HeliX18.fnt";
		}
	} // end of getFontName
	public void setSizeIndex(int index)
	{
		// index: 0: font_16, 1: font_18 (default), 2: font_32, 3: font_36
		sizeIndex = index;
		// Only the in-memory value changes here; setLastSizeIndex also writes it to GameSettings.
		lastSizeIndex = index;
		if(fonts[sizeIndex]==null) loadCurrentFont();
		if(sizeIndex<2)
			UiScale.scale=1;
		else
			UiScale.scale=2;
	} // end of setSizeIndex
	
	public void setLastSizeIndex(int lastSizeIndex) {
		this.lastSizeIndex = lastSizeIndex;
		GameSettings.getInstance().setFontSizeIndex(lastSizeIndex);
	}
	public int getLastSizeIndex() {
		// The first read pulls the stored value from GameSettings, and later calls reuse it.
		if (lastSizeIndex < 0)
			lastSizeIndex = GameSettings.getInstance().getFontSizeIndex();
		return lastSizeIndex;
	}
} // end of class
