/*
 * Shows a splash screen: the constructor loads /logo.png once, and paint fills the canvas white,
 * then centres the image only if loading succeeded.
 */
package CydeLin;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Logo extends Canvas
{
Image LogoIm=null;

public Logo()
{
  try
   {
    LogoIm = Image.createImage("/logo.png");
   }catch(IOException ioe) {}

}

public void paint(Graphics g)
{
    g.setColor(255, 255, 255);
    g.fillRect(0,0,getWidth(),getHeight() ); //Рисуем фон
    if(LogoIm!=null)
       g.drawImage(LogoIm, getWidth()/2-LogoIm.getWidth()/2, getHeight()/2-LogoIm.getHeight()/2, 0);
}

}
