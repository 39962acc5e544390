/*
 * Builds a notice overlay in one pass, all inside the constructor, with Nifty creator and builder
 * objects placed on the host's screen. A dark panel covering 90% of the screen is centred and
 * stacked vertically into four rows: a logo row, a content row, a footer row and a button row. The
 * content row holds two vertically scrolling text columns side by side. The footer holds a small
 * red bar kept in a field, and the button row holds an Order button. Every size is computed in
 * pixels from the host's screen size, so the layout fits the size measured at construction.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.ImageCreator;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;

public final class DemoWelcomePanel
{
	private Screen screen;
	private Nifty nifty;
	private GuiHost app;
	private Element parentElement;
	/**
	 * Root element of the whole overlay, exposed publicly; every other element built here is
	 * nested under it.
	 */
	public Element mainPanel;

	/**
	 * The red footer bar created near the end of the constructor; only its starting 5% width and
	 * colour are set here.
	 */
	Element progressBar;
	
	/**
	 * Needs a host that already returns a screen and a Nifty instance, since every creator call
	 * below passes them along with a parent element built just before it.
	 */
	public DemoWelcomePanel(GuiHost app, Element parentElement)
	{
		this.app = app;
		this.screen = app.getScreen();
		this.nifty = app.getNifty();
		this.parentElement = parentElement;
		GuiHost.prepareLayout();
		
		int w = app.getScreenWidth();
		int h = app.getScreenHeight();
		// Integer arithmetic multiplies before dividing: on a 1920x1080 screen the panel is
		// 1728x972 pixels.
		int panelWidth = w*9/10;
		int panelHeight = h*9/10;
		
		// create the main panel
		PanelCreator mainPanelCreator = new PanelCreator();
		mainPanelCreator.setWidth(panelWidth+"px");
		mainPanelCreator.setHeight(panelHeight+"px");
		// These offsets centre the panel: with the numbers above, x is (1920-1728)/2 = 96 and y is
		// (1080-972)/2 = 54.
		mainPanelCreator.setX((w-panelWidth)/2+"px");
    	mainPanelCreator.setY((h-panelHeight)/2+"px");
    	mainPanelCreator.setFocusable("false");
    	mainPanelCreator.setChildLayout("vertical");
    	// Nifty #rgba shorthand: black with high but partial alpha, so the scene behind stays
    	// faintly visible.
    	mainPanelCreator.setBackgroundColor("#000c");
    	// A very large render order, so this panel is drawn after sibling elements with lower
    	// orders under the same parent.
    	mainPanelCreator.setRenderOrder(100000000);
    	mainPanel = mainPanelCreator.create(nifty, screen, this.parentElement);

    	// create the panel for the logo
    	PanelCreator logoPanelCreator = new PanelCreator();
    	logoPanelCreator.setWidth("100%");
    	// This fixed 90 pixel logo row is the 90 subtracted when sizing the content row and the
    	// right-hand text.
    	logoPanelCreator.setHeight("90px");
    	logoPanelCreator.setFocusable("false");
    	logoPanelCreator.setChildLayout("horizontal");
    	logoPanelCreator.setChildClip("true");
       	Element logoPanel = logoPanelCreator.create(nifty, screen, mainPanel);
       	
       	// create the logo
       	ImageCreator logoCreator = new ImageCreator();
       	logoCreator.setId("imageLogo");
       	logoCreator.setFilename("Logo.jpg");
       	logoCreator.setBackgroundColor("#ffff");
       	logoCreator.setBackgroundImage("Logo.jpg");
       	logoCreator.setImageMode("normal");
       	logoCreator.setImageMode("normal");
       	logoCreator.create(nifty, screen, logoPanel);
		
      	// create the content panel
    	PanelCreator contentPanelCreator = new PanelCreator();
    	contentPanelCreator.setWidth("100%");
    	// Content height is the panel height minus the 90 pixel logo row and another 100 pixels
    	// for the rows below; with 972 this gives 782 pixels.
    	contentPanelCreator.setHeight(panelHeight-90-100+"px");
    	contentPanelCreator.setFocusable("false");
    	contentPanelCreator.setMarginBottom("10px");
    	contentPanelCreator.setMarginTop("10px");
    	contentPanelCreator.setMarginLeft("10px");
    	contentPanelCreator.setMarginRight("10px");
    	contentPanelCreator.setChildLayout("horizontal");
    	contentPanelCreator.setChildClip("true");
       	Element contentPanel = contentPanelCreator.create(nifty, screen, mainPanel);
       	contentPanel.layoutElements();

       	// create the left scroll panel
		ScrollPanelBuilder builderLeft = new ScrollPanelBuilder("spLeft");
		// Each column is half the panel width less 40 pixels, leaving room for the 10 pixel
		// margins on both sides of both columns; at 1728 wide each column is 824 pixels.
		builderLeft.width(panelWidth/2-40+"px");
    	// Scroll panels are 100 pixels shorter than the panel minus the logo row's reserve, so
    	// 972-200 = 772 pixels, which stays inside the 782 pixel content row.
    	builderLeft.height(panelHeight-100-100+"px");
    	builderLeft.childLayoutCenter();
    	builderLeft.childClip(true);
		// Horizontal scrolling is turned off and vertical scrolling on, so long text only moves up
		// and down; each scroll step and each page move 18 pixels.
		builderLeft.set("horizontal", "false");
		builderLeft.focusable(false);
		builderLeft.style("base-font");
		builderLeft.set("vertical", "true");
		builderLeft.set("stepSizeY", "18");
		builderLeft.set("pageSizeY", "18");
		builderLeft.marginBottom("10px");
		builderLeft.marginTop("10px");
		builderLeft.marginLeft("10px");
		builderLeft.marginRight("10px");
		Element leftScrollPanel = builderLeft.build(nifty, screen, contentPanel);
		leftScrollPanel.layoutElements();
		// Content must go into the scroll panel's internal child root, found by this id, so that
		// it moves when the panel scrolls.
		Element leftChild = leftScrollPanel.findElementById("#nifty-scrollpanel-child-root");
		
       	// create the left panel
    	PanelCreator boxLeftCreator = new PanelCreator();
    	boxLeftCreator.setWidth("100%");
    	// The box is a fixed 800 pixels tall whatever the screen size, which fixes the scrollable
    	// height inside the scroll panel.
    	boxLeftCreator.setHeight("800px");
    	boxLeftCreator.setStyle("helix-panel");
    	boxLeftCreator.setChildLayout("center");
    	// Fully transparent, so only the main panel's dark background shows through.
    	boxLeftCreator.setBackgroundColor("#0000");
    	boxLeftCreator.setX("0px");
    	boxLeftCreator.setY("0px");
    	boxLeftCreator.setChildClip("true");
    	boxLeftCreator.setFocusable("false");
    	Element leftPanel = boxLeftCreator.create(nifty, screen, leftChild);
    	leftPanel.layoutElements();
    	
        // create the left label
        TextCreator leftTextCreator = new TextCreator("");
        leftTextCreator.setWidth("100%");
        // Text height matches the scroll panel height computed above.
        leftTextCreator.setHeight(panelHeight-100-100+"px");
        leftTextCreator.setFocusable("false");
        // The font follows the size currently selected in FontManager, so the text scales with the
        // chosen UI font size.
        leftTextCreator.setFont(FontManager.getInstance().getFontName());
        leftTextCreator.setTextHAlign("left");
        leftTextCreator.setVAlign("top");
        // Wrapping within the full column width breaks each long sentence into several lines
        // instead of running past the column.
        leftTextCreator.setWrap(true);
        // English notice; embedded newlines give the blank lines, and leading spaces give the
        // indented list entries.
        leftTextCreator.setText("\n"
				+ "WELCOME TO THE DEMO VERSION OF HELI-X 9.2\n\n"
				+ "This version is identical to the full version of HELI-X with the following restrictions:\n"
			    + "- There are only two airports available:\n"
				+ "    - Dietersdorf (SkyBox)\n"
				+ "    - Plane-Flying-Field (Scene3D)\n"
				+ "- There is only one scene available.\n"
				+ "- There are only five models of different types available:\n"
				+ "    - Goblin Kraken (3D-helicopter with flybarless stabilisation system)\n"
				+ "    - AS350B Ecureuil (scale helicopter, rotor diameter: 1.86m)\n"
				+ "    - DJI Phantom (Quadrocopter with 4 flight modes (Position, altitude, sport, acro)\n"
				+ "    - Stearman (classical plane with 3m wing span)\n"
				+ "    - Extra330SC (Shock flyer from Finest Composite)\n"
				+ "- Utilities can not be loaded.\n"
				+ "- Some save functions do not work.\n"
				+ "- From time to time this window appears to remind you that this is only the demo version of HELI-X.\n\n"
				+ "Take some time to test HELI-X. If you like it you can obtain the full version. Details can be found at the home page of HELI-X: http://www.simulator.example\n\n"
				+ "\nHave fun with HELI-X!\n\n");
        
        leftTextCreator.create(nifty, screen, leftPanel);
        
		// create the right scroll panel
		ScrollPanelBuilder builderRight = new ScrollPanelBuilder("spRight");
		// Built like the left column, with the same width, height, margins and scroll settings,
		// but it receives the German text.
		builderRight.width(panelWidth/2-40+"px");
    	builderRight.height(panelHeight-100-100+"px");
    	builderRight.childLayoutCenter();
    	builderRight.childClip(true);
		builderRight.set("horizontal", "false");
		builderRight.focusable(false);
		builderRight.marginBottom("10px");
		builderRight.marginTop("10px");
		builderRight.marginLeft("10px");
		builderRight.marginRight("10px");
		builderRight.style("base-font");
		builderRight.set("vertical", "true");
		builderRight.set("stepSizeY", "18");
		builderRight.set("pageSizeY", "18");
		Element rightScrollPanel = builderRight.build(nifty, screen, contentPanel);
		rightScrollPanel.layoutElements();
		// Same lookup as on the left: content is added to the inner child root so it scrolls.
		Element rightChild = rightScrollPanel.findElementById("#nifty-scrollpanel-child-root");
		
       	// create the right panel
    	PanelCreator boxRightCreator = new PanelCreator();
    	boxRightCreator.setWidth("100%");
    	boxRightCreator.setHeight("800px");
    	boxRightCreator.setStyle("helix-panel");
    	boxRightCreator.setChildLayout("center");
    	boxRightCreator.setX("0px");
    	boxRightCreator.setY("0px");
    	boxRightCreator.setBackgroundColor("#0000");
    	boxRightCreator.setChildClip("true");
    	boxRightCreator.setFocusable("false");
    	Element rightPanel = boxRightCreator.create(nifty, screen, rightChild);
    	rightPanel.layoutElements();
		
        // create the right label
        TextCreator rightTextCreator = new TextCreator("");
        rightTextCreator.setWidth("100%");
        // Unlike the left text, this height is 80% of the panel height minus the logo and footer
        // rows, truncated to an int: with 972 this is (972-90-30)*0.8 = 681.6, so 681 pixels.
        rightTextCreator.setHeight((int)((panelHeight-90-30)*0.8)+"px");
        rightTextCreator.setFocusable("false");
        rightTextCreator.setFont(FontManager.getInstance().getFontName());
        rightTextCreator.setTextHAlign("left");
        rightTextCreator.setVAlign("top");
        rightTextCreator.setWrap(true);
        
        // German notice; Unicode escapes supply the umlauts, so the source file needs no non-ASCII
        // characters.
        rightTextCreator.setText("\n"
				+ "WILLKOMMEN ZUR DEMO-VERSION VON HELI-X 9.2\n\n"
				+ "Diese Version ist identisch mit der Vollversion von HELI-X mit folgenden Einschr\u00e4nkungen:\n"
			    + "- Es k\u00f6nnen nur zwei Airports verwendet werden:\n"
				+ "    - Dietersdorf (SkyBox)\n"
				+ "    - Plane-Flying-Field (Scene3D)\n"
				+ "- Es kann nur eine Szene verwendet werden.\n"
				+ "- Es sind nur f\u00fcnf Modelle verf\u00fcgbar:\n"
				+ "    - Goblin Kraken (3D-Helikopter mit Flybarless-Stabilisierungssystem)\n"
				+ "    - AS350B Ecureuil (Scale-Hubschrauber, Rotordurchmesser: 1.86m)\n"
				+ "    - DJI Phantom (Quadrocopter mit 4 Flugmodi: Position, H\u00f6he, Sport, Akro)\n"
				+ "    - Stearman (klassisches Scale-Flugzeug mit 3m Spannweite)\n"
				+ "    - Extra330SC (Shock-Flyer von Finest Composite)\n"
				+ "- Es k\u00f6nnen keine Utilities geladen werden.\n"
				+ "- Einige Save-Funktionen funktionieren nicht.\n"
				+ "- Ab und zu erscheint dieser Bildschirm zur Erinnerung, dass es sich um eine Demoversion handelt.\n\n"
				+ "Testen Sie HELI-X in Ruhe, und wenn Ihnen das Programm gef\u00e4llt, k\u00f6nnen Sie die Vollversion erwerben. Details dazu gibt es auf der HELI-X-Hompage http://www.simulator.example\n\n"
				+ "\nViel Spass mit HELI-X!\n\n");
        
        rightTextCreator.create(nifty, screen, rightPanel);

    	
    	// create the panel for info and progress bar
    	PanelCreator footerPanelCreator = new PanelCreator();
    	footerPanelCreator.setWidth("100%");
    	// Footer row 30 pixels tall plus 10 pixel margins, holding only the bar created below.
    	footerPanelCreator.setHeight("30px");
    	footerPanelCreator.setFocusable("false");
    	footerPanelCreator.setMarginBottom("10px");
    	footerPanelCreator.setMarginTop("10px");
    	footerPanelCreator.setMarginLeft("10px");
    	footerPanelCreator.setMarginRight("10px");
    	footerPanelCreator.setChildLayout("horizontal");
    	footerPanelCreator.setChildClip("true");
       	Element footerPanel = footerPanelCreator.create(nifty, screen, mainPanel);
       	footerPanel.layoutElements();
       	
       	// create the "progress bar"
    	PanelCreator progressBarPanelCreator = new PanelCreator("progress");
    	// Starts at 5% of the footer width, drawn in opaque red (#c00f); the panel also carries
    	// the id progress.
    	progressBarPanelCreator.setWidth("5%");
    	progressBarPanelCreator.setHeight("10px");
    	progressBarPanelCreator.setFocusable("false");
    	progressBarPanelCreator.setChildLayout("horizontal");
    	progressBarPanelCreator.setBackgroundColor("#c00f");
     	progressBarPanelCreator.setChildClip("true");
    	// Kept in the field so the bar can be reached after construction.
    	progressBar = progressBarPanelCreator.create(nifty, screen, footerPanel);
    	
       	// create the panel for the order button
    	PanelCreator buttonPanelCreator = new PanelCreator();
    	buttonPanelCreator.setWidth("100%");
    	// Button row without top or bottom margins; its horizontal layout runs children left to
    	// right.
    	buttonPanelCreator.setHeight("40px");
    	buttonPanelCreator.setFocusable("false");
    	buttonPanelCreator.setMarginLeft("10px");
    	buttonPanelCreator.setMarginRight("10px");
    	buttonPanelCreator.setChildLayout("horizontal");
    	buttonPanelCreator.setChildClip("true");
       	Element buttonPanel = buttonPanelCreator.create(nifty, screen, mainPanel);
       	buttonPanel.layoutElements();
       	
    	// create the order button to order the full version
		ButtonBuilder orderButtonBuilder = new ButtonBuilder("buttonOrder");
		orderButtonBuilder.label("Order");
		orderButtonBuilder.width("130px");
		orderButtonBuilder.height("20px");
		orderButtonBuilder.focusable(false);
    	orderButtonBuilder.build(nifty, screen, buttonPanel);    	
	} // end of constructor
} // end of class
