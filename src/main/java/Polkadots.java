/*
 * Stamps one maple-leaf path and one unit circle at each placement in a fixed table and unions
 * them into two Area objects, so leaves and dots share positions, sizes and turns. Each placement
 * is a triple of x, y and a size value. The loop turns each triple into a transform that rotates,
 * scales and then translates both shapes. The only method takes no input, and the class keeps no
 * fields, so every call builds fresh areas from the same table.
 */
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * Creates polka dots in the form of maple leafs, and matching round dots.
 */
public final class Polkadots 
{
    /**
     * Two areas built from the same placements. Index 0 holds every maple leaf and index 1 holds
     * every matching circle.
     */
    public Area[] leavesAndDots() 
	{
        // Flat array read in strides of three: x, y, then a size value that lies between 0 and 1
        // in every entry here. The length must stay a multiple of three, since the loop bound i <
        // length - 2 stops before any trailing partial entry. The x value is also used as the
        // rotation angle in radians, so moving a dot sideways also turns its leaf.
        float[] dotspots = new float[] {2,    1,    0.51f,
	                                    60,   72,   0.45f,
	                                    10,   135,  0.81f,
	                                    51,   199,  0.85f,
	                                    8,    274,  0.09f,
	                                    59,   339,  0.65f,
	                                    6,    400,  0.03f,
	                                    59,   470,  0.9f,
	                                    5,    530,  0.19f,
	                                    51,   599,  0.22f,
	                                    0,    660,  0.77f,
	                                    53,   735,  0.86f,
	                                    4,    795,  0.71f,
	                                    53,   867,  0.89f,
	                                    3,    925,  0.48f,
	                                    102,  8,    0.06f,
	                                    156,  72,   0.07f,
	                                    101,  137,  0.37f,
	                                    152,  201,  0.57f,
	                                    102,  270,  0.49f,
	                                    159,  334,  0.73f,
	                                    103,  400,  0.62f,
	                                    157,  464,  0.08f,
	                                    109,  538,  0.7f,
	                                    151,  603,  0.67f,
	                                    102,  668,  0.29f,
	                                    153,  730,  0.64f,
	                                    108,  794,  0.33f,
	                                    158,  858,  0.27f,
	                                    101,  925,  0.71f,
	                                    206,  9,    0.13f,
	                                    259,  73,   0.46f,
	                                    208,  140,  0.61f,
	                                    253,  200,  0.97f,
	                                    205,  268,  0.41f,
	                                    258,  337,  0.55f,
	                                    206,  405,  0.6f,
	                                    252,  463,  0.21f,
	                                    206,  532,  0.33f,
	                                    259,  603,  0.04f,
	                                    202,  668,  0.26f,
	                                    253,  726,  0.88f,
	                                    206,  794,  0.91f,
	                                    254,  866,  0.02f,
	                                    208,  933,  0.39f,
	                                    305,  8,    0.83f,
	                                    354,  76,   0.43f,
	                                    306,  132,  0.82f,
	                                    351,  207,  0.22f,
	                                    305,  265,  0.3f,
	                                    353,  337,  0.67f,
	                                    302,  404,  0.58f,
	                                    355,  468,  0.84f,
	                                    310,  534,  0.94f,
	                                    359,  595,  0.6f,
	                                    303,  663,  1,
	                                    356,  728,  0.15f,
	                                    300,  801,  0.32f,
	                                    354,  863,  0.89f,
	                                    300,  932,  0.1f,
	                                    407,  6,    0.69f,
	                                    454,  68,   0.17f,
	                                    402,  140,  0.04f,
	                                    457,  205,  0.46f,
	                                    400,  267,  0.13f,
	                                    453,  332,  0.05f,
	                                    409,  401,  0.34f,
	                                    454,  463,  0.1f,
	                                    404,  529,  0.05f,
	                                    455,  604,  0.7f,
	                                    402,  663,  0.01f,
	                                    454,  732,  0.95f,
	                                    408,  802,  0.66f,
	                                    451,  864,  0.82f,
	                                    408,  927,  0.42f,
	                                    505,  2,    0.11f,
	                                    559,  68,   0.6f,
	                                    504,  133,  0.59f,
	                                    555,  206,  0.13f,
	                                    502,  272,  0.18f,
	                                    560,  339,  0.92f,
	                                    509,  398,  0.38f,
	                                    560,  470,  0.2f,
	                                    509,  528,  0.98f,
	                                    553,  602,  0.68f,
	                                    501,  665,  0.96f,
	                                    557,  730,  0.73f,
	                                    506,  797,  0.83f,
	                                    559,  865,  0.86f,
	                                    506,  928,  0.43f,
	                                    602,  2,    0.63f,
	                                    657,  68,   0.91f,
	                                    603,  139,  0.11f,
	                                    652,  206,  0.75f,
	                                    605,  267,  0.65f,
	                                    657,  338,  0.71f,
	                                    604,  402,  0.39f,
	                                    650,  466,  0.94f,
	                                    605,  534,  0.02f,
	                                    652,  599,  0.89f,
	                                    607,  663,  0.02f,
	                                    654,  732,  0.27f,
	                                    604,  795,  0.63f,
	                                    659,  868,  0.52f,
	                                    602,  930,  0.56f,
	                                    709,  1,    0.07f,
	                                    754,  71,   0.54f,
	                                    704,  138,  0.65f,
	                                    757,  207,  0.82f,
	                                    705,  269,  1,
	                                    751,  331,  0.32f,
	                                    702,  406,  0.9f,
	                                    759,  464,  0.62f,
	                                    700,  537,  0.73f,
	                                    757,  597,  0.42f,
	                                    710,  664,  0.61f,
	                                    757,  729,  0.2f,
	                                    710,  795,  0.25f,
	                                    754,  865,  0.48f,
	                                    702,  932,  0.81f,
	                                    806,  4,    0.28f,
	                                    859,  68,   0.04f,
	                                    809,  138,  0.01f,
	                                    859,  202,  0.16f,
	                                    801,  273,  0.8f,
	                                    852,  339,  0.53f,
	                                    801,  405,  0.88f,
	                                    852,  471,  0.33f,
	                                    803,  538,  0.66f,
	                                    850,  596,  0.21f,
	                                    806,  662,  0.86f,
	                                    854,  727,  0.44f,
	                                    809,  800,  0.79f,
	                                    855,  859,  0.89f,
	                                    809,  929,  0.08f,
	                                    910,  5,    0.47f,
	                                    957,  67,   0.61f,
	                                    907,  140,  0.61f,
	                                    951,  206,  0.59f,
	                                    904,  266,  0.32f,
	                                    950,  335,  0.74f,
	                                    903,  398,  0.52f,
	                                    952,  468,  0.02f,
	                                    910,  533,  0.65f,
	                                    953,  597,  0.49f,
	                                    902,  661,  0.15f,
	                                    959,  733,  0.18f,
	                                    901,  800,  0.35f,
	                                    957,  859,  0.35f,
	                                    908,  927,  0.36f,
	                                    1007, 1,    0.97f,
	                                    1060, 67,   0.82f,
	                                    1003, 137, 0.55f,
	                                    1056, 204, 0.05f,
	                                    1005, 266, 0.75f,
	                                    1056, 337, 0.87f,
	                                    1004, 399, 0.91f,
	                                    1057, 464, 0.58f,
	                                    1002, 528, 0.61f,
	                                    1059, 600, 0.38f,
	                                    1003, 670, 0.56f,
	                                    1055, 732, 0.78f,
	                                    1002, 802, 0.31f,
	                                    1055, 868, 0.38f,
	                                    1002, 933, 0.67f};

	    // Leaf outline in unit coordinates, with y running from -1 to 1 and x staying within about
	    // -0.97 to 0.97. It is mirror-symmetric about x=0: each vertex on the +x side has a
	    // partner with negated x, traced in reverse order on the -x side.
	    GeneralPath mapleleaf = new GeneralPath();

	    mapleleaf.moveTo(0.051759835f,-1f);
	    mapleleaf.lineTo(0.051759835f,-0.5652174f);
	    mapleleaf.lineTo(0.48861283f,-0.6273292f);
	    mapleleaf.lineTo(0.45548654f,-0.48447204f);
	    mapleleaf.lineTo(0.97308487f,-0.031055901f);
	    mapleleaf.lineTo(0.8488613f,0.035196688f);
	    mapleleaf.lineTo(0.9109731f,0.35610765f);
	    mapleleaf.lineTo(0.6418219f,0.32505175f);
	    mapleleaf.lineTo(0.54865426f,0.44927537f);
	    mapleleaf.lineTo(0.29606625f,0.21325052f);
	    mapleleaf.lineTo(0.3768116f,0.7805383f);
	    mapleleaf.lineTo(0.20910972f,0.69772255f);
	    mapleleaf.lineTo(0f,1f);
	    mapleleaf.lineTo(-0.20910972f,0.69772255f);
	    mapleleaf.lineTo(-0.3768116f,0.7805383f);
	    mapleleaf.lineTo(-0.29606625f,0.21325052f);
	    mapleleaf.lineTo(-0.54865426f,0.44927537f);
	    mapleleaf.lineTo(-0.6418219f,0.32505175f);
	    mapleleaf.lineTo(-0.9109731f,0.35610765f);
	    mapleleaf.lineTo(-0.8488613f,0.035196688f);
	    mapleleaf.lineTo(-0.97308487f,-0.031055901f);
	    mapleleaf.lineTo(-0.45548654f,-0.48447204f);
	    mapleleaf.lineTo(-0.48861283f,-0.6273292f);
	    mapleleaf.lineTo(-0.051759835f,-0.5652174f);
	    mapleleaf.lineTo(-0.051759835f,-1f);
	    // Closing joins (-0.0518, -1) back to the start at (0.0518, -1), which forms the narrow
	    // edge at y = -1.
	    mapleleaf.closePath();

	    // Unit circle of radius 1 about the origin, the same centre as the leaf. The transform
	    // that sizes a leaf therefore gives a circle of radius 16 + 5 * size.
	    Ellipse2D.Float PolkaCircle = new Ellipse2D.Float(-1.0f, -1.0f, 2.0f, 2.0f);    
	    AffineTransform transformer2;
	    // Both areas start empty, and each pass unions one more shape into them. Overlapping
	    // neighbours merge into a single region rather than stacking.
	    Area[] PolkaDotArea = new Area[2];
	    PolkaDotArea[0] = new Area();
	    PolkaDotArea[1] = new Area();

	    // i steps by three, one triple per pass, and the bound keeps i+1 and i+2 inside the array.
	    for (int i=0;i<(dotspots.length - 2);i+=3) 
		{
	       // A fresh identity transform is needed on every pass because translate, scale and
	       // rotate change it in place. Reusing one transform would compound all earlier
	       // placements.
	       transformer2 = AffineTransform.getTranslateInstance(0.0, 0.0);
	       // The calls concatenate, so each shape is rotated first, then scaled, then moved.
	       // Because the translation is applied last, the offset stays in unscaled table units:
	       // the first triple (2, 1, 0.51) centres its shapes at (2, 1).
	       transformer2.translate(dotspots[i], dotspots[i+1]);
	       // Uniform scale of 16 + 5 * size, so sizes from 0 to 1 give factors from 16 to 21. For
	       // example, the first triple's 0.51 gives 18.55.
	       transformer2.scale(16.0f + dotspots[i+2]*5.0f, 16.0f + dotspots[i+2]*5.0f);
	       // Turns the shape about its own centre by the x value in radians; for instance, x = 60
	       // turns it by 60 radians. This changes only the leaf, since the circle looks the same
	       // at any angle.
	       transformer2.rotate(dotspots[i]);
	       // Both shapes go through the same transform, so the leaf and circle for a placement
	       // share their centre and scale.
	       PolkaDotArea[0].add(new Area(transformer2.createTransformedShape(mapleleaf)));
	       PolkaDotArea[1].add(new Area(transformer2.createTransformedShape(PolkaCircle)));
	    }
    
	    // Index 0 is the leaf union and index 1 the circle union.
	    return PolkaDotArea;
	}
}
