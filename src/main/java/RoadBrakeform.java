/*
 * Builds fixed outlines for a brake hood, its mechanism and its lever in two variants and stores
 * them as Areas, with slot 0 built from the campy paths and slot 1 from the brake paths. Shared
 * front curves are built once and appended into neighbouring outlines, so the hood and mechanism
 * meet along one curve and the mechanism and lever along another. The coordinates are neither
 * scaled nor translated.
 */
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

class RoadBrakeform 
{   
    Area[] brakehoodArea = new Area[2];
    Area[] brakemechArea = new Area[2];
    Area[] brakeleverArea = new Area[2];

    RoadBrakeform()
    {
   GeneralPath brakehoodfront = new GeneralPath();

	// Front edge shared by the hood and mechanism outlines. It starts at (48.5,-18.1), where the
	// hood's top edge ends and where the mechanism path returns to.
	brakehoodfront.moveTo(48.5f,-18.1f);
	brakehoodfront.quadTo(49.2f,-9f,61.9f,3.4f);
	brakehoodfront.quadTo(84.4f,26f,94.6f,23.7f);

	GeneralPath brakemechfront = new GeneralPath();

	// Front edge shared by the mechanism and lever outlines. It starts at (96.6,20), where the
	// lever path's last curve ends, and finishes at (60.4,-20.6).
	brakemechfront.moveTo(96.6f,20f);
	brakemechfront.quadTo(92.8f,22.4f,88.5f,20.7f);
	brakemechfront.quadTo(92.7f,12.9f,93.1f,5.3f);
	brakemechfront.quadTo(66.8f,3.5f,67.1f,-9.4f);
	brakemechfront.quadTo(67.7f,-18.7f,60.4f,-20.6f);    

      
	GeneralPath brakehoodpath = new GeneralPath();

	brakehoodpath.moveTo(0.2f,20.1f);
	brakehoodpath.quadTo(4.3f,11.3f,6.2f,-7f);
	brakehoodpath.quadTo(4.3f,-20.4f,12.3f,-21.8f);
	brakehoodpath.quadTo(41.4f,-14.5f,48.5f,-18.1f);

	// With connect set to true, the appended moveTo becomes a lineTo. The current point is already
	// (48.5,-18.1), so that join has zero length and the outline stays one continuous subpath.
	brakehoodpath.append(brakehoodfront,true);

	brakehoodpath.quadTo(77.8f,50.1f,68.7f,30.6f);
	brakehoodpath.quadTo(55.5f,11.2f,10.3f,33f);
	brakehoodpath.quadTo(1f,40.1f,0.2f,20.1f);

	GeneralPath brakemechpath = new GeneralPath();
	
	// On an empty path the appended moveTo is kept as the start. The next append joins (94.6,23.7)
	// to (96.6,20) with a straight segment.
	brakemechpath.append(brakehoodfront,true);
	brakemechpath.append(brakemechfront,true);
	brakemechpath.quadTo(59.1f,-21.4f,48.5f,-18.1f);
 
 	GeneralPath brakeleverpath = new GeneralPath();

	brakeleverpath.append(brakemechfront,true);
	                                                                                
	brakeleverpath.quadTo(59.4f,-53.4f,46.5f,-53.4f);
	brakeleverpath.quadTo(30.1f,-54.5f,28.4f,-62.9f);
	brakeleverpath.quadTo(22f,-73f,26.6f,-82.1f);
	brakeleverpath.quadTo(32.5f,-83f,37.6f,-78.9f);
	brakeleverpath.quadTo(23.6f,-89.6f,26.4f,-94.2f);
	brakeleverpath.quadTo(31.7f,-118.5f,38.15f,-119.8f);
	brakeleverpath.quadTo(44.3f,-119.7f,40.5f,-105.7f);
	brakeleverpath.quadTo(39f,-92f,49.4f,-75.4f);
	brakeleverpath.quadTo(67.8f,-52.3f,74.9f,-30.5f);
	brakeleverpath.quadTo(77.5f,-16.7f,92.2f,-9.6f);
	brakeleverpath.quadTo(105.2f,-6f,107.3f,-4.7f);	
	brakeleverpath.quadTo(105.2f,7.8f,96.6f,20f);		

        GeneralPath campyhoodfront = new GeneralPath();

	campyhoodfront.moveTo(45.4f,-20.6f);
	campyhoodfront.quadTo(42.9f,-16f,65.4f,1.1f);
	campyhoodfront.quadTo(81.2f,15.9f,84.6f,15.5f);

	GeneralPath campymechfront = new GeneralPath();

	campymechfront.moveTo(81.8f,4.8f);
	campymechfront.lineTo(79f,5f);
	campymechfront.lineTo(77.1f,-2.6f);
	campymechfront.quadTo(75.6f,-4.8f,74.6f,-3.4f);
	campymechfront.quadTo(66.9f,-2.1f,65.7f,-6.5f);
	campymechfront.quadTo(65.4f,-12.1f,69f,-13.1f);
        campymechfront.quadTo(75.3f,-19.1f,69f,-24.3f);
	campymechfront.quadTo(62.3f,-25.9f,59.1f,-20.8f);
	campymechfront.quadTo(51.1f,-14.6f,45.4f,-20.6f);
    
	GeneralPath campyhoodpath = new GeneralPath();

	campyhoodpath.moveTo(-1.9f,4.2f);
	campyhoodpath.quadTo(-2f,-4.2f,7.6f,-21f);
	campyhoodpath.quadTo(9.7f,-26.9f,17.9f,-25.1f);
	campyhoodpath.quadTo(31.8f,-21f,36.6f,-22.6f);
        campyhoodpath.quadTo(44.5f,-22.3f,45.4f,-20.6f);
		
	campyhoodpath.append(campyhoodfront,true);

	campyhoodpath.quadTo(87.4f,21.6f,82.8f,25.8f);
	campyhoodpath.quadTo(72.8f,33.5f,62.9f,24.6f);
	campyhoodpath.quadTo(54.6f,17f,45.5f,20f);
	campyhoodpath.quadTo(10f,36.8f,1.1f,42.1f);
	campyhoodpath.quadTo(-13.6f,45.5f,-1.9f,4.2f);

	GeneralPath campymechpath = new GeneralPath();

	campymechpath.append(campyhoodfront,true);
	// campyhoodfront ends at (84.6,15.5) and campymechfront starts at (81.8,4.8), so a straight
	// segment joins them. campymechfront ends at (45.4,-20.6), the start point, which closes the
	// outline.
	campymechpath.append(campymechfront,true);

	GeneralPath campyleverpath = new GeneralPath();

	campyleverpath.append(campymechfront,true);

	campyleverpath.quadTo(49.8f,-18.3f,54.2f,-25.1f);
	campyleverpath.quadTo(60.2f,-31.7f,52.5f,-42.8f);
	campyleverpath.quadTo(48.2f,-53.7f,38f,-55.6f);
	campyleverpath.quadTo(24.9f,-58.9f,26f,-72.8f);
	campyleverpath.quadTo(27.7f,-88.3f,33.9f,-89.4f);
	campyleverpath.quadTo(36.7f,-88.6f,41.4f,-77.9f);
	campyleverpath.quadTo(33.5f,-100f,40.3f,-121.4f);
	campyleverpath.quadTo(49.2f,-122.5f,42.3f,-105.7f);
	campyleverpath.quadTo(40.8f,-93.2f,53.6f,-69.4f);
	campyleverpath.quadTo(73.2f,-44.1f,76.7f,-17.1f);
	campyleverpath.lineTo(81.8f,4.8f);

	brakehoodArea[0] = new Area();
	// Building an Area treats any open subpath as closed and fills it using the path's winding
	// rule.
	brakehoodArea[0].add(new Area(campyhoodpath));

	brakehoodArea[1] = new Area();
	brakehoodArea[1].add(new Area(brakehoodpath));

	brakemechArea[0] = new Area();
	brakemechArea[0].add(new Area(campymechpath));

	brakemechArea[1] = new Area();
	brakemechArea[1].add(new Area(brakemechpath));

	brakeleverArea[0] = new Area();
	brakeleverArea[0].add(new Area(campyleverpath));

	brakeleverArea[1] = new Area();
	brakeleverArea[1].add(new Area(brakeleverpath));

    }	
}
