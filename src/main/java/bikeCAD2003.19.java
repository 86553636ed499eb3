/*
 * Holds a bicycle's frame and stem geometry as shared fields of the applet, and its inner classes
 * turn those fields into filled java.awt.geom.Area shapes. Each paint-scheme class builds a
 * polygon from the current geometry points and intersects it with outline paths from a
 * mainframeform instance, giving the frame portion painted in each colour. Stemform builds the
 * stem outline from an arc and straight edges, then cuts out the handlebar hole. Every class reads
 * the outer fields only in its constructor, so the geometry must be set before construction; later
 * changes do not reach existing Areas.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import javax.swing.JApplet;

/**
 * 自転車のCADプログラム
 */
public class bikeCAD2003 extends JApplet
        implements ActionListener, MouseMotionListener {

    /**
     * Rear width; Spearform places the stripe apex at (rearwd/2, rearwd*0.75), so 200 gives (100,
     * 150).
     */
    double rearwd;
    /**
     * Y used as the far horizontal edge of the two-colour and three-colour cut regions, so they
     * reach past the whole frame.
     */
    double bikeheight;
    Point2D bbP = new Point2D.Double(0.0, 267.0);
    Point2D frontaxlP = new Point2D.Double(0.0, 0.0);
    Point2D t_trP = new Point2D.Double(0.0, 0.0);
    Point2D t_tfP = new Point2D.Double(0.0, 0.0);
    Point2D stmbod_brP = new Point2D.Double(0.0, 0.0);
    Point2D stmbod_trP = new Point2D.Double(0.0, 0.0);
    Point2D hndlebarcP = new Point2D.Double(0.0, 0.0);
    double headangle;
    double sttaperbfY;
    double sttaperbrX;
    double cs2x;
    double cs2y;
    double cs4x;
    double cs4y;
    double stemang;
    double stmcolbrX;
    double stmcolbfX;
    double stmcoltrX;
    double stmcoltfX;
    double stmcolbrY;
    double stmcolbfY;
    double stmcoltrY;
    double stmcoltfY;
    double stmboddia;
    /**
     * Diameter of the circular hole that Stemform subtracts at hndlebarcP.
     */
    double hndlebardia = 25.4;
    double dtdecalbr1X;
    double dtdecalbr1Y;

    /**
     * Splits the frame and stays into a polished part and a half-stripe part by intersecting each
     * with a separate cut shape.
     */
    class Spearform {
        Area halfstripearea; //メインフレームのハーフストライプのエリア
        Area halfstripearea2; //ステー側のハーフストライプのエリア
        Area polisharea; //メインフレームのポリッシュのエリア
        Area polisharea2; //ステー側のポリッシュのエリア

        Spearform() {
            mainframeform mainframeforminfo = new mainframeform();
            GeneralPath halfhalfpath = new GeneralPath(); //ポリッシュ部分を切り出すためのパス
            halfhalfpath.moveTo(0,
                    (float) ((sttaperbfY - dtdecalbr1Y) / (dtdecalbr1X - sttaperbrX) * dtdecalbr1X + dtdecalbr1Y));
            halfhalfpath.lineTo((float) dtdecalbr1X, (float) dtdecalbr1Y);
            halfhalfpath.lineTo((float) dtdecalbr1X, 0);
            halfhalfpath.lineTo(0, 0);
            halfhalfpath.closePath();
            GeneralPath halfstripepath = new GeneralPath(); //ハーフストライプの外形を示すパス
            halfstripepath.moveTo((float) (rearwd / 2), (float) (rearwd * 0.75));
            halfstripepath.lineTo((float) (dtdecalbr1X), (float) (dtdecalbr1Y));
            // The triangle's third corner lies on y=0 directly in line with the bottom bracket's
            // X.
            halfstripepath.lineTo((float) bbP.getX(), 0);
            halfstripepath.closePath();
            //ポリッシュ
            polisharea = new Area(mainframeforminfo.mainframepath); //メインフレームの領域
            polisharea2 = new Area(mainframeforminfo.ssside); //シートステーとチェーンステーの領域
            polisharea2.add(new Area(mainframeforminfo.cstaypath));
            //ハーフストライプ
            halfstripearea = new Area(polisharea);
            halfstripearea2 = new Area(polisharea2);
            //ポリッシュ
            polisharea.intersect(new Area(halfhalfpath));
            //ハーフストライプ
            halfstripearea.intersect(new Area(halfstripepath));
            //ポリッシュ
            polisharea2.intersect(new Area(halfhalfpath));
            //ハーフストライプ
            halfstripearea2.intersect(new Area(halfstripepath));
        }
    }

    class ThreeColorform {
        Area teamarea;
        Area teamarea2;
        Area teamarea3;
        Area teamarea4;

        ThreeColorform() {
            mainframeform mainframeforminfo = new mainframeform();

            GeneralPath teampath = new GeneralPath(); //前側の色の領域
            // Anchor four fifths of the way from (cs4x,cs4y) toward (cs2x,cs2y), lowered by 20;
            // e.g. (100,0) and (200,50) give (180,20).
            teampath.moveTo((float) ((cs4x + cs2x * 4.) / 5), (float) ((cs4y + cs2y * 4.) / 5 - 20));
            // Point a quarter of the way from t_tfP toward t_trP, raised by 20, so the colour
            // boundary runs slanted between the stay and top tube.
            teampath.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 20));
            teampath.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4), (float) (bikeheight));
            teampath.lineTo((float) (frontaxlP.getX()), (float) (bikeheight));
            teampath.lineTo((float) (frontaxlP.getX()), 0);
            teampath.closePath();
            teamarea = new Area(teampath);
            teamarea.intersect(new Area(mainframeforminfo.mainframepath));
            teamarea2 = new Area(teampath);
            teamarea2.intersect(new Area(mainframeforminfo.cstaypath));

            GeneralPath teampath2 = new GeneralPath(); //中間の帯の領域
            // The band is a parallelogram between x offsets -19 and -109 (90 wide) along the same
            // boundary, with Y stretched by 200 at each end so it spans the frame.
            teampath2.moveTo((float) ((cs4x + cs2x * 4.) / 5 - 19), (float) ((cs4y + cs2y * 4.) / 5 - 200));
            teampath2.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4 - 19), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 200));
            teampath2.lineTo((float) ((t_tfP.getX() * 3. + t_trP.getX()) / 4 - 109), (float) ((t_tfP.getY() * 3. + t_trP.getY()) / 4 + 200));
            teampath2.lineTo((float) ((cs4x + cs2x * 4.) / 5 - 109), (float) ((cs4y + cs2y * 4.) / 5 - 200));
            teampath2.closePath();
            teamarea3 = new Area(teampath2);
            teamarea3.intersect(new Area(mainframeforminfo.mainframepath));
            teamarea4 = new Area(teampath2);
            teamarea4.intersect(new Area(mainframeforminfo.cstaypath));
        }
    }

    class TwoColorform {
        Area pelotonarea; //メインフレームのペロトン柄のエリア
        Area pelotonarea2; //チェーンステーのペロトン柄のエリア

        TwoColorform() {
            mainframeform mainframeforminfo = new mainframeform();

            GeneralPath pelotonpath = new GeneralPath();
            // Two-colour boundary runs from the midpoint of the cs4/cs2 points to one fifth of the
            // way from t_tfP toward t_trP.
            pelotonpath.moveTo((float) ((cs4x + cs2x) / 2), (float) ((cs4y + cs2y) / 2));
            pelotonpath.lineTo((float) ((t_tfP.getX() * 4. + t_trP.getX()) / 5), (float) ((t_tfP.getY() * 4. + t_trP.getY()) / 5));
            pelotonpath.lineTo((float) ((t_tfP.getX() * 4. + t_trP.getX()) / 5), (float) (bikeheight));
            pelotonpath.lineTo((float) (frontaxlP.getX()), (float) (bikeheight));
            pelotonpath.lineTo((float) (frontaxlP.getX()), 0);
            pelotonpath.closePath();
            pelotonarea = new Area(pelotonpath);
            pelotonarea.intersect(new Area(mainframeforminfo.mainframepath));
            //チェーンステー部分
            pelotonarea2 = new Area(pelotonpath);
            pelotonarea2.intersect(new Area(mainframeforminfo.cstaypath));
        }
    }

    class Stemform {
        Area StemArea;

        Stemform() {
            // Half circle around the handlebar centre with stmboddia as diameter, starting at
            // headangle - stemang degrees and sweeping -180, i.e. the opposite direction to
            // Arc2D's positive angles; equal angles start at the rightmost point.
            Arc2D.Float stemarc = new Arc2D.Float((float) (hndlebarcP.getX() - stmboddia / 2),
                    (float) (hndlebarcP.getY() - stmboddia / 2),
                    (float) stmboddia, (float) stmboddia,
                    (float) (-stemang + headangle), (float) (-180.), Arc2D.OPEN);
            GeneralPath stempro = new GeneralPath(); //ステムの形状のプロフィル（外側）を作成
            stempro.moveTo((float) stmbod_brP.getX(), (float) stmbod_brP.getY());
            // With connect true the path joins stmbod_brP to the arc's start by a straight segment
            // instead of starting a new subpath.
            stempro.append(stemarc, true); //アーク曲線で接続
            stempro.lineTo((float) stmbod_trP.getX(), (float) stmbod_trP.getY());
            stempro.lineTo((float) stmcoltfX, (float) stmcoltfY);
            stempro.lineTo((float) stmcoltrX, (float) stmcoltrY);
            stempro.lineTo((float) stmcolbrX, (float) stmcolbrY);
            stempro.lineTo((float) stmcolbfX, (float) stmcolbfY);
            stempro.closePath();

            Ellipse2D.Float handlebarhole = new Ellipse2D.Float(
                    (float) (hndlebarcP.getX() - hndlebardia / 2), (float) (hndlebarcP.getY() - hndlebardia / 2),
                    (float) hndlebardia, (float) hndlebardia);
            StemArea = new Area(stempro); //最終的なステムの形状
            // Subtracting leaves a true hole, so anything drawn under the stem shows through where
            // the bar passes.
            StemArea.subtract(new Area(handlebarhole)); //ハンドルバーの穴をステムから差し引く
        }
    }

}
