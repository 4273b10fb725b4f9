/*
 * Draws a beam with its loads and supports on a scrollable canvas. Depending on the Action string,
 * it adds a plot of shear Qy, bending moment Mx, normal force N or torque Mz, or a cross-section
 * sizing sheet. The caller fills the geometry, load and support fields and Metric, then calls
 * Make, which sizes the images, solves the support reactions through SoldBeam where needed and
 * caches the beam sketch in VIm plus one result image. paint only draws these cached images at the
 * scroll offset that keyPressed changes. All methods share the field counters i and j and the
 * reaction vector SoldB, so helpers such as N_max, Q_max or Mx_max are called before a method
 * starts its own i loop.
 */
package CydeLin;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class View extends Canvas { //Вид
	
	/**
	 * Pixel layout: VWidth is the width of one segment and DeltaX the margin before the first
	 * node. DeltaY is how far the beam axis sits below the middle of the sketch, VHeight is the
	 * sketch height, GraphicHeight the plot band and TextHeight the text band under it. OffsetX
	 * and OffsetY are the scroll position, which keyPressed keeps at or below zero.
	 */
	int VWidth,VHeight,DeltaY,DeltaX,ImWidth,OffsetX,OffsetY,GraphicHeight,TextHeight;	
	/**
	 * There are Points-1 segments; Ls and Qs are indexed by segment, the other load arrays and
	 * Supports by node.
	 */
	int Points; //Коичество узлов (тчек)
	/**
	 * Ls and Qs hold one entry per segment from node i to node i+1, Qs being a load per unit
	 * length. FXs, Fs, Ms and MZs hold one axial force, transverse force, bending couple and
	 * torque per node. A zero entry means no load and is skipped when drawing and summing.
	 */
	FixBin[] Ls,FXs,Fs,Ms,MZs,Qs; //Длины участков,силы
	/**
	 * Sigma is the allowable stress that the sizing methods divide the maximum moment by; dc is
	 * the ratio of inner to outer tube diameter, read only by FindRing.
	 */
	FixBin Sigma,dc;
	/**
	 * Support code per node: 0 is free, 1 and 2 each carry one transverse reaction, and 3 is a
	 * clamp carrying a reaction and a moment, which is why Make counts it twice. Only codes 2 and
	 * 3 take part in the axial force, and only 3 in the torque.
	 */
	int[] Supports;
	/**
	 * Number of unknown reactions, set by Make; it is the size of the linear system in SoldBeam.
	 */
	int n;
	/**
	 * Solved reactions in this order: the clamp moment at the first node if there is one, then one
	 * transverse reaction per supported node from left to right, then the clamp moment at the last
	 * node if there is one.
	 */
	FixBin[] SoldB;
	/**
	 * Axial and torque reactions, each the single value that balances all applied axial forces or
	 * torques; Make fills them only for the SoldN and SoldMz actions.
	 */
	FixBin ReactionX,ReactionMz;
	/**
	 * Built in Make and only drawn by paint; VIm is built on every call, the others only for their
	 * own Action, so the rest stay null.
	 */
	Image SoldQyIm,SoldMxIm,SoldNIm,SoldMzIm,VIm,FindIm;
	/**
	 * Scales the segment width: VWidth = 50 + 30*Metric pixels.
	 */
	int Metric;
	/**
	 * Matched against the literal action names in Make, ViewIm and paint; a value matching none of
	 * them gives only the beam sketch with an empty title.
	 */
	String Action;
	/**
	 * Shared loop counters used by most methods; a method that called another method inside its
	 * own i loop would have its counter overwritten.
	 */
	int i,j;
	/**
	 * Arrowhead offsets for the distributed-load arrows, set for each tick in ViewIm.
	 */
	int yk1,yk2;
	
	/**
	 * Only fixes the layout constants; the load and support fields must be assigned and Make
	 * called before the canvas is painted.
	 */
	public View(String Action){
		this.Action=Action;//Тип вида: вид балки,расчетные эпюры, эпюры с рассчитанным вариантом сечения
		VHeight=90;
		TextHeight=160;
		GraphicHeight=100;
		DeltaY=10;DeltaX=22;OffsetX=0;OffsetY=0;
	}
	
	public void Make(){
		// Example: Metric 2 gives 110 pixels per segment. The same width is the number of sample
		// steps per segment in the moment calculations, so a larger Metric also samples more
		// finely.
		VWidth=50+30*Metric; //Ширина участка в пикселях
		
		//Количество реакций
		n=0;
			for (i=0;i<Points;i++){
				if (Supports[i]!=0){n++;
				if (Supports[i]==3){n++;}
				}
			}
		
		// Beam length plus a margin on each side: for 3 nodes at 50 pixels this is 2*50+44 = 144,
		// then raised to the screen width when narrower.
		ImWidth=VWidth*(Points-1)+DeltaX*2;
		if (ImWidth<getWidth()){ImWidth=getWidth();}//Чтобы эпюры всегда растягивались на весь экран
		// The sketch needs VWidth and ImWidth, so it is built after both are set.
		VIm=ViewIm();
		
		//Готовим данные по эпюрам
		if (Action=="SoldQy"){
			// The shear and moment plots read SoldB, so the system is solved before the plot is
			// drawn.
			SoldB=SoldBeam();//Решаем систему
			SoldQyIm=SoldQyIm();
		}
		if (Action=="SoldMx"){
			SoldB=SoldBeam();//Решаем систему
			SoldMxIm=SoldMxIm();
		}
		
		//Готовим данные по нормальной силе
		if (Action=="SoldN"){
			// The normal-force plot reads the ReactionX field, so that field is set first.
			ReactionX=ReactionX();
			SoldNIm=SoldNIm();
		}
		
		//Готовим данные по реактивному моменту в заделке
		if (Action=="SoldMz"){
			// The torque plot reads the ReactionMz field, so that field is set first.
			ReactionMz=ReactionMz();
			SoldMzIm=SoldMzIm();
		}
		
		//Подбираем круглое сечение
		if (Action=="FindCirc"){
			// Every sizing action needs SoldB because Mx_max reads it.
			SoldB=SoldBeam();//Решаем систему
			FindIm=FindCircIm();
		}
		
		//Подбираем квадрат
		if (Action=="FindSq"){
			SoldB=SoldBeam();//Решаем систему
			FindIm=FindSq();
		}
		
		//Подбираем трубу
		if (Action=="FindRing"){
			SoldB=SoldBeam();//Решаем систему
			FindIm=FindRing();
		}
		
		//Подбираем двутавр
		if (Action=="FindDvut"){
			SoldB=SoldBeam();//Решаем систему
			FindIm=FindDvut();
		}
		
		
	}
	
	//Обработчик клавиш (сдвиг вида)
	public void keyPressed(int keyCode){
		 
		// UP and LEFT only scroll back while the offset is negative, so the image edge never
		// passes the top-left corner of the screen. DOWN and RIGHT have no limit. Each step is 10
		// pixels, and repaint redraws from the cached images without recomputing them.
		switch (getGameAction(keyCode)){

			case UP:
				if (OffsetY<0){OffsetY=OffsetY+10;}
			repaint();//<- это команда, после которой выполняется метод paint()
		break;

			case DOWN: 
				OffsetY=OffsetY-10;
			repaint();
		break;

			case LEFT: 
				if (OffsetX<0){OffsetX=OffsetX+10;}
			repaint();
		break;
			case RIGHT: 
				OffsetX=OffsetX-10;
			repaint();
		break;
		}
	} 
	
	//Метод нахождения нормальной аилы
	public FixBin ReactionX(){
		// Sum of the negated axial loads, the reaction that brings the axial forces to zero; for
		// FXs {0, 5, -2} it returns -3.
		FixBin rez=new FixBin(0);
		for (i=0;i<Points;i++){
			rez.sub(FXs[i]);
		}
		return rez;	
	}
	
	/**
	 * The axial force in segment i is found from the left: every node 0..i subtracts its applied
	 * axial load and, at a support of type 2 or 3, also ReactionX. The largest magnitude over all
	 * segments is returned, and it is 0 when there are no axial loads.
	 */
	public FixBin N_max(){//Находим N(max)
		FixBin rez=new FixBin(0);
		FixBin nmax=new FixBin(0);
		for (i=0;i<Points-1;i++){
			nmax=new FixBin(0);
			for (int g=0;g<=i;g++){
				if (Supports[g]==2 | Supports[g]==3){nmax.sub(ReactionX);}
				if (FXs[g].fixRep!=0){nmax.sub(FXs[g]);}
			}
			// Values are compared by magnitude, so compression and tension compete equally.
			if (rez.lessThan(nmax.abs())){rez=nmax.abs();}
		}
		return rez;
	}
	
	//Метод построения эпюры нормальных сил
	public Image SoldNIm(){
		// Plot image: GraphicHeight pixels for the diagram with its axis at GraphicHeight/2, and
		// TextHeight pixels of text below.
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics gr=rez.getGraphics();
		gr.setColor(0x00000000);	
		gr.drawLine(DeltaX/3,GraphicHeight/2,VWidth*(Points-1)+2*DeltaX-DeltaX/3,GraphicHeight/2);//Осевая линия
		//Ограничительные линии участков
		for (i=0;i<Points;i++){
				gr.drawLine(i*VWidth+DeltaX,0,i*VWidth+DeltaX,GraphicHeight);
		}
		//Значения координат
		FixBin tmp;
		FixBin br=new FixBin(0);
		int t;
		FixBin nmax=N_max();//Находим абс. макс.
		FixBin k;	
		
		// Scales the plot so the largest magnitude lands 15 pixels inside the band: k =
		// (50-15)/nmax, so nmax 7 gives k 5 and the peak is drawn 35 pixels from the axis. With
		// nmax 0 every value is 0, and k 1 keeps the plot on the axis.
		if(nmax.fixRep!=0){//Для того, чтобы избежать dividion by zero
			k=new FixBin(GraphicHeight/2-15);
			k.div(nmax);}else{
				k=new FixBin(1);
			}
		// t is not reset per segment, so the 5-pixel hatching rhythm carries across segment
		// borders.
		t=0;
		for (i=0;i<Points-1;i++){
			tmp=new FixBin(0); //тмп - ординаты самой эпюры
			// N is constant over a segment, so one value per segment is computed, in the same way
			// as in N_max.
			for (int g=0;g<=i;g++){
				if (Supports[g]==2 | Supports[g]==3){tmp.sub(ReactionX);}
				if (FXs[g].fixRep!=0){tmp.sub(FXs[g]);}
			}
			// br is the value times k in pixels; screen y grows downward, so subtracting it from
			// the axis row plots positive values above the axis.
			br=tmp.clone();
			br.mul(k);
			
			// One pixel per column from the left node to the right node, so the column at y=VWidth
			// coincides with the next segment's column at y=0.
			for (int y=0;y<=VWidth;y++){
					
				gr.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,(GraphicHeight/2-br.intValue()));
				if (y==VWidth){ //Значение на краю
					int yk;
					// Labels go 15 pixels above a non-negative value and 3 pixels below a negative
					// one, keeping the text off the line.
					if (tmp.fixRep>=0){yk=-15;}else{yk=3;}
					br=tmp.clone();
					br.mul(k);	
					gr.drawString(tmp.format(2),(i+1)*VWidth+DeltaX-35,(GraphicHeight/2-br.intValue()+yk),gr.TOP|gr.LEFT);}	
				
				if (y==0){//Значения на краю
					int yk;
					if (tmp.fixRep>=0){yk=-15;}else{yk=3;}
					br=tmp.clone();
					br.mul(k);
					gr.drawString(tmp.format(2),(i*VWidth+DeltaX+3),(GraphicHeight/2-br.intValue()+yk),gr.TOP|gr.LEFT);}		

				//Вертикальные отрезки
				if (t==5){
					gr.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,GraphicHeight/2);
					t=0;}
				t++;}
		}
		//Выводим реакции
		t=0;
		// b is the text line height and t the line index, so line t is drawn at GraphicHeight +
		// 15*t + 5.
		int b=15;
		int dt=5;//Отступ сверху
		// c advances for every node, not only for supported ones, so each reaction carries its own
		// node's letter.
		char c='a';
		gr.drawString("Реакции опор:",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);t++;
		for (i=0;i<Points;i++){
			// Every axial support prints the same ReactionX value.
			if (Supports[i]==2 | Supports[i]==3){gr.drawString("Rx("+c+") = "+ReactionX.format(4)+" к"+"Н",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);t++;}
			c++;
		}
		
		//И наибольшее значение нормальной силы
		gr.drawString("N(max) = "+nmax.format(4)+" к"+"Н",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);
		
		return rez;
	}
	
	//Находим реактивный момент
	public FixBin ReactionMz(){
		// Same as ReactionX but for torques: the sum of the negated MZs.
		FixBin rez=new FixBin(0);
		for (i=0;i<Points;i++){
			rez.sub(MZs[i]);
		}
		return rez;	
	}
	
	/**
	 * Torque per segment, summed from the left; only a clamp (type 3) adds ReactionMz. Returns the
	 * largest magnitude.
	 */
	public FixBin Mz_max(){//Находим MZ(max)
		FixBin rez=new FixBin(0);
		FixBin mzmax=new FixBin(0);
		for (i=0;i<Points-1;i++){
			mzmax=new FixBin(0);
			for (int g=0;g<=i;g++){
				if (Supports[g]==3){mzmax.sub(ReactionMz);}
				if (MZs[g].fixRep!=0){mzmax.sub(MZs[g]);}
			}
			if (rez.lessThan(mzmax.abs())){rez=mzmax.abs();}
		}
		return rez;
	}
	
	//Метод построения эпюры крутящих моментов
	public Image SoldMzIm(){
		// Same frame, scaling, hatching and labels as SoldNIm, using the torque values and Mz_max.
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics gr=rez.getGraphics();
		gr.setColor(0x00000000);	
		gr.drawLine(DeltaX/3,GraphicHeight/2,VWidth*(Points-1)+2*DeltaX-DeltaX/3,GraphicHeight/2);//Осевая линия
		//Ограничительные линии участков
		for (i=0;i<Points;i++){
				gr.drawLine(i*VWidth+DeltaX,0,i*VWidth+DeltaX,GraphicHeight);
		}
		//Значения координат
		FixBin tmp;
		FixBin br=new FixBin(0);
		int t;
		FixBin zmax=Mz_max();//Находим абс. макс.
		FixBin k;
		if(zmax.fixRep!=0){//Для того, чтобы избежать dividion by zero
			k=new FixBin(GraphicHeight/2-15);
			k.div(zmax);}else{
				k=new FixBin(1);
			}
		t=0;
		for (i=0;i<Points-1;i++){
			tmp=new FixBin(0); //тмп - ординаты самой эпюры
			for (int g=0;g<=i;g++){
				if (Supports[g]==3){tmp.sub(ReactionMz);}
				if (MZs[g].fixRep!=0){tmp.sub(MZs[g]);}
			}
			br=tmp.clone();
			br.mul(k);
			
			for (int y=0;y<=VWidth;y++){
				
				gr.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,(GraphicHeight/2-br.intValue()));
				if (y==VWidth){ //Значение на краю
					int yk;
					if (tmp.fixRep>=0){yk=-15;}else{yk=3;}
					br=tmp.clone();
					br.mul(k);	
					gr.drawString(tmp.format(2),(i+1)*VWidth+DeltaX-35,(GraphicHeight/2-br.intValue()+yk),gr.TOP|gr.LEFT);}	
				
				if (y==0){//Значения на краю
					int yk;
					if (tmp.fixRep>=0){yk=-15;}else{yk=3;}
					br=tmp.clone();
					br.mul(k);
					gr.drawString(tmp.format(2),(i*VWidth+DeltaX+3),(GraphicHeight/2-br.intValue()+yk),gr.TOP|gr.LEFT);}		

				//Вертикальные отрезки
				if (t==5){
					gr.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,GraphicHeight/2);
					t=0;}
				t++;}
		}
		//Выводим реакции
		t=0;
		int b=15;
		int dt=5;//Отступ сверху
		char c='a';
		gr.drawString("Реакции опор:",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);t++;
		for (i=0;i<Points;i++){
			// Only clamps carry a torque reaction.
			if (Supports[i]==3){gr.drawString("Mкр("+c+") = "+ReactionMz.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);t++;}
			c++;
		}
		
		//И наибольшее значение крутящего момента
		gr.drawString("Mz(max) = "+zmax.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,gr.TOP|gr.LEFT);
		
		return rez;
	}
	
	//Решаем систему, находим реактивные моменты
	public FixBin[] SoldBeam(){
		// Builds the n×n system dbr·x = d, in which row i takes moments about node i, and hands it
		// to SupMath.soldsystem. The returned vector becomes SoldB in the order described at that
		// field.
		SupMath mx=new SupMath();
		int t=0;
		FixBin a=new FixBin(0);
		FixBin[][] dbr=new FixBin[n][n];
		
		//1. Коэффициенты при F
		for (i=0;i<n;i++){
			t=0;
			// A clamp at the first node puts its moment in column 0 with coefficient 1, shifting
			// the reaction columns by one; a clamp at the last node uses column n-1.
			if (Supports[0]==3){
				dbr[i][t]=new FixBin(1);
				t++;
			}
			if (Supports[Points-1]==3){
				dbr[i][n-1]=new FixBin(1);
			}
			// Each supported node j adds the signed distance from node i to node j: positive when
			// j is to the right of i, negative when to the left, and 0 at i itself. Example with
			// Ls {2,3} and supports at nodes 0 and 2: row 0 is {0, 5} and row 1 is {-2, 3}.
			for (j=0;j<Points;j++){
					a=new FixBin(0);
					if (Supports[j]!=0){
						if (i==j){dbr[i][t]=new FixBin(0);
												
						}else 
						if (i<j){
							for (int g=i;g<j;g++){
								a.add(Ls[g]);
							}
							dbr[i][t]=a.clone();}else{
								for(int g=j;g<i;g++){
									a.add(Ls[g]);
								}
							dbr[i][t]=a.clone();
							dbr[i][t].mul(-1);
							}
						t++;
				}
			}
		
		}

				
		//2. Коэффициенты при сосредоточенной силе
		FixBin infk[][]=new FixBin[n][Points]; //Коэффициенты при сосредоточенных силах в выражении для углов в сечениях
		// Each point force adds Fs[j] times its signed distance from node i. t counts the nonzero
		// forces; that count is the same for every row, so the value left after the last row
		// bounds the summing loop below.
		FixBin inf[]=new FixBin[n]; //Используется для решения задачи
		for (i=0;i<n;i++){
			t=0;
			for (j=0;j<Points;j++){
				if(Fs[j].fixRep!=0){
					if (i==j){
						infk[i][t]=new FixBin(0);
					}else{
						//Находим сумму
						a=new FixBin(0);
						if (i<j){
							for (int g=i;g<j;g++){
									a.add(Ls[g]);}
								infk[i][t]=Fs[j].clone();
								infk[i][t].mul(a);
							}else{
								for (int g=j;g<i;g++){
									a.add(Ls[g]);}
									infk[i][t]=Fs[j].clone();
									infk[i][t].mul(a);
									infk[i][t].mul(-1);
								}
							}
					t++;
				}
			}
		}
		// The load moments go to the right-hand side, hence the sign change.
		for (i=0;i<n;i++){
			a=new FixBin(0);
			for (j=0;j<t;j++){
				a.add(infk[i][j].mul(-1));
			}
			inf[i]=a;
		}
		
		//3. Коэффициенты пиз сосредоточенном моменте
		FixBin inm[]=new FixBin[n];
		
		// A couple has the same moment about any point, so every row gets the same negated sum of
		// Ms.
		for (i=0;i<n;i++){
			inm[i]=new FixBin(0);
		}
		
		FixBin nm;
		for (i=0;i<n;i++){
			for (j=0;j<Points;j++){
				nm=Ms[j].clone();
				nm.mul(-1);
				inm[i].add(nm);
			}
		}

		//4. Коэффициенты при распределенной нагрузке
		FixBin inq[][]=new FixBin[n][Points];
		FixBin inqk[]=new FixBin[n];
		for (i=0;i<n;i++){
			t=0;
			// A distributed load on segment j acts as its resultant Qs[j]*Ls[j] at the segment
			// middle. Its arm from node i is the length up to node j plus half the segment when
			// i<=j, otherwise the length back from node i minus half the segment. Example: i=0,
			// j=1, Ls {2,3}, q 4 gives a resultant of 12 at an arm of 3.5, so 42.
			for (j=0;j<Points-1;j++){
				if(Qs[j].fixRep!=0){
					a=new FixBin(0);
					if (i<=j){
					for (int g=i;g<j;g++){
								a.add(Ls[g]);}
						FixBin  b=Ls[j].clone();
						b.div(2);
						a.add(b);	
						FixBin q=Qs[j].clone();
						q.mul(Ls[j]);
						q.mul(a);
						inq[i][t]=q.clone();
					}else{
						for (int g=j;g<i;g++){
					    	a.add(Ls[g]);}
						FixBin  b=Ls[j].clone();
						b.div(-2);
						a.add(b);	
						FixBin q=Qs[j].clone();
						q.mul(Ls[j]);
						q.mul(a);
						q.mul(-1);
						inq[i][t]=q.clone();
					}
					t++;
				}
			}
		}
		
		// As with the point forces, t holds the number of loaded segments, the same for every row.
		for (i=0;i<n;i++){
			a=new FixBin(0);
			for (j=0;j<t;j++){
				a=a.add(inq[i][j].mul(-1));
			}
			inqk[i]=a;
		}	
		//Складываем выражения и решаем
		FixBin[] d=new FixBin[n];
		for (i=0;i<n;i++){
			d[i]=new FixBin(0);
			d[i].add(inf[i]);
			d[i].add(inm[i]);
			d[i].add(inqk[i]);
		}
		
		return mx.soldsystem(dbr, d, n);
	}


	/**
	 * Largest shear magnitude over all segments. The shear at the start of segment i sums, from
	 * the left, the support reactions, the point forces at nodes 0..i and the resultants of the
	 * loads on segments 0..i-1. Supports 1 and 2 read SoldB in order, and a clamp reads
	 * SoldB[g+1], which for a clamp at the first node is the reaction stored after its moment.
	 */
	public FixBin Q_max(){
		FixBin rez=new FixBin(0);
		FixBin tmp=new FixBin(0);
		FixBin tmp2=new FixBin(0);
			for (i=0;i<Points-1;i++){
				tmp=new FixBin(0);
				tmp2=new FixBin(0);
				int s=0;
				for (int g=0;g<=i;g++){
					if (Supports[g]==1 | Supports[g]==2){tmp.add(SoldB[s]);s++;}
					if (Supports[g]==3){tmp.add(SoldB[g+1]);}
					tmp.add(Fs[g]);
					if (g>0){
						FixBin w=Qs[g-1].clone();
						w.mul(Ls[g-1]);
						tmp.add(w);
					}
				}
				FixBin a=tmp.clone().abs();
				if (a.greaterThan(rez)){rez=a;}
				
			// Shear is linear inside a segment, so the end values bound it. The loop keeps only
			// its last sample, m = VWidth, which is the start value plus the whole segment load.
			for (int m=0;m<=VWidth;m++){
				FixBin k=Qs[i].clone();
				k.mul(Ls[i]);
				k.mul(m);
				k.div(VWidth);
				k.add(tmp);
				tmp2=k.clone();}
				tmp2.abs();
				if (tmp2.greaterThan(rez)){rez=tmp2.clone();}
				
		}
		
		return rez;
	}
	
	//Находим экстремум в графике Mx
	public FixBin Mx_max(){
		// Samples the bending moment at VWidth+1 evenly spaced points of every segment and returns
		// the largest magnitude. SoldMxIm computes the same sum point by point for plotting, so
		// the two must change together.
		FixBin rez=new FixBin(0);
		FixBin SigmaF=new FixBin(0);
		FixBin SigmaQ=new FixBin(0);
		FixBin SigmaRa=new FixBin(0);
		FixBin SigmaMs=new FixBin(0);
		FixBin tmp=new FixBin(0);//Используемая переменная
		int t;
		//При каждом новом i будем проверять новое значение для суммы
		for (i=0;i<Points-1;i++){
			//Интервал на учатске L
			for (int z=0;z<=VWidth;z++){
				SigmaF=new FixBin(0);
				SigmaQ=new FixBin(0);
				SigmaMs=new FixBin(0);
				SigmaRa=new FixBin(0);
				// t indexes SoldB and restarts at 0 for each sample, because the sum always runs
				// from node 0.
				t=0;
				//A.Сумма от 1
				for (int d=0;d<=i;d++){
					if (Fs[d].fixRep!=0){
							tmp=new FixBin(0);
							for (int m=d;m<i;m++){
	    						tmp.add(Ls[m]);
						}
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(Fs[d]);
						SigmaF.add(v);	
					}
					if (Supports[d]==1 | Supports[d]==2){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);}
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(SoldB[t]);
						SigmaRa.add(v);	
						t++;//Переменная для справки.	
					}
					// At a clamp, SoldB[t] is read as its moment and SoldB[t+1] as its reaction,
					// while t advances by one.
					if (Supports[d]==3){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);}
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(SoldB[t+1]);
						FixBin z1=SoldB[t].clone();
						z1.mul(-1);
						SigmaRa.add(v);
						SigmaRa.add(z1);
						t++;
					}
					if (Ms[d].fixRep!=0){
						FixBin k=Ms[d].clone();
						k.mul(-1);
						SigmaMs.add(k);
					}
				}
				//B.Сумма от 2
				for (int d=0;d<=i;d++){
					if (Qs[d].fixRep!=0 & d!=i){
							tmp=new FixBin(0);
							for (int m=d;m<i;m++){
	    						tmp.add(Ls[m]);
						}
						FixBin b=Ls[d].clone();
						b.mul(-1);
						b.div(2);
						tmp.add(b);
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(Ls[d]);
						v.mul(Qs[d]);
						SigmaQ.add(v);	
					}
				}
				
				//C.Отдельно, сумма от 3
				if (Qs[i].fixRep!=0){
					FixBin q=Ls[i].clone();
					q.mul(z);
					q.div(VWidth);
					q.mul(Ls[i]);
					q.mul(z);
					q.div(VWidth);
					q.div(2);
					q.mul(Qs[i]);
					SigmaQ.add(q);
				}
				//Складываем всё
				SigmaF.add(SigmaQ);
				SigmaF.add(SigmaRa);
				SigmaF.add(SigmaMs);
				SigmaF.abs();
				//Cравниваем с макс
				if (rez.lessEqual(SigmaF)){rez=SigmaF.clone();}
			}
		}
		
		rez.abs();
		return rez;
	}
	
	//Метод для окончательного интерфейса
	public Image ViewIm(){
		// Title for the current Action; an unknown value leaves it empty.
		String nm="";
		if (Action=="View"){nm="Вид балки:";}
		if (Action=="SoldQy"){nm="Эпюра Qy:";}
		if (Action=="SoldMx"){nm="Эпюра Mx:";}
		if (Action=="SoldN"){nm="Эпюра N:";}
		if (Action=="SoldMz"){nm="Эпюра крутящих моментов Мкр:";}
		if (Action=="FindCirc"){nm="Подбор круглого сечения.";}
		if (Action=="FindSq"){nm="Подбор квадратного сечения.";}
		if (Action=="FindRing"){nm="Подбор трубы.";}
		if (Action=="FindDvut"){nm="Подбор двутавра (ГОСТ 8240-89).";}
		
		// The sketch is VHeight high, with the beam axis at VHeight/2 + DeltaY = 55. Every symbol
		// is placed relative to that line and to the node x = DeltaX + i*VWidth.
		Image rez=Image.createImage(ImWidth, VHeight);
		Graphics g=rez.getGraphics();
		g.setColor(0x00000000);
		g.drawString(nm, 5, 0, g.TOP|g.LEFT);
		//Отсальные команды работы с графикой
		g.drawLine(DeltaX,VHeight/2+DeltaY,VWidth*(Points-1)+DeltaX,VHeight/2+DeltaY);
		//Точки
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		// Nodes are drawn as blue dots lettered A, B, C and so on in order.
		char ket='A';
		g.setColor(0x000000FF);
		for (i=0;i<Points;i++){
			g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
			g.drawString(String.valueOf(ket), DeltaX+i*VWidth+7, VHeight/2+DeltaY+5, 0);
			ket++;
		}
		//Силы, моменты, распределенная нагрузка
		g.setColor(0x00000000);
		char n='a';
		for (i=0;i<Points;i++){
			// Transverse forces are a 22-pixel arrow above the node, with the head at the top for
			// a positive value and at the beam for a negative one. Each is labelled Py with the
			// node's lowercase letter.
			if (Fs[i].fixRep>0){
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-22,DeltaX+i*VWidth,VHeight/2+DeltaY);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-22,DeltaX+i*VWidth+2,VHeight/2+DeltaY-14);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-22,DeltaX+i*VWidth-2,VHeight/2+DeltaY-14);
			}
			if (Fs[i].fixRep<0){
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-22,DeltaX+i*VWidth,VHeight/2+DeltaY);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth+2,VHeight/2+DeltaY-8);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth-2,VHeight/2+DeltaY-8);
			}
			if (Fs[i].fixRep!=0){
				g.drawString("Py(" + n + ")", DeltaX+i*VWidth, VHeight/2+DeltaY-32, g.TOP|g.HCENTER);//Надпись
			}
			n++;
		}
		
		g.setColor(0x000000FF);
		n='a';
		for (i=0;i<Points;i++){
			// Axial forces are drawn in blue: a 22-pixel arrow to the right for positive values
			// and to the left for negative ones.
			if (FXs[i].fixRep>0){
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth+22,VHeight/2+DeltaY);
				//Линии стрелки
				g.drawLine(DeltaX+i*VWidth+22,VHeight/2+DeltaY,DeltaX+i*VWidth+18,VHeight/2+DeltaY-2);
				g.drawLine(DeltaX+i*VWidth+22,VHeight/2+DeltaY,DeltaX+i*VWidth+18,VHeight/2+DeltaY+2);
			}
			if (FXs[i].fixRep<0){
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth-22,VHeight/2+DeltaY);
				//Линии стрелки
				g.drawLine(DeltaX+i*VWidth-22,VHeight/2+DeltaY,DeltaX+i*VWidth-18,VHeight/2+DeltaY-2);
				g.drawLine(DeltaX+i*VWidth-22,VHeight/2+DeltaY,DeltaX+i*VWidth-18,VHeight/2+DeltaY+2);
			}
			if (FXs[i].fixRep!=0){
				g.drawString("Px(" + n + ")", DeltaX+i*VWidth, VHeight/2+DeltaY+13, g.TOP|g.HCENTER);//Надпись
			}
			n++;
		}
		
		g.setColor(0x00000000);
		n='a';
		System.out.println(MZs);
		
		// Torques are a vertical line through the node with a circle at each end; the sign decides
		// which circle gets the dot and which the cross.
		for (i=0;i<Points;i++){
			if (MZs[i].fixRep>0){
				g.fillArc(DeltaX+i*VWidth-1,VHeight/2+DeltaY-26,2,1, 0, 360);
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+23,DeltaX+i*VWidth+2,VHeight/2+DeltaY+28);
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+28,DeltaX+i*VWidth+3,VHeight/2+DeltaY+24);
			}
			if (MZs[i].fixRep<0){
				g.fillArc(DeltaX+i*VWidth-1,VHeight/2+DeltaY+26,2,1, 0, 360);
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY-23,DeltaX+i*VWidth+2,VHeight/2+DeltaY-28);
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY-28,DeltaX+i*VWidth+3,VHeight/2+DeltaY-24);
			}
			if (MZs[i].fixRep!=0){
				g.drawArc(DeltaX+i*VWidth-3,VHeight/2+DeltaY-29,6,6, 0, 360);
				g.drawArc(DeltaX+i*VWidth-3,VHeight/2+DeltaY+23,6,6, 0, 360);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-24,DeltaX+i*VWidth,VHeight/2+DeltaY+24);
				g.drawString("Mz(" + n + ")", DeltaX+i*VWidth, VHeight/2+DeltaY-42, g.TOP|g.HCENTER);//Надпись	
			}
			n++;
		}
		
		//Опоры :)
		g.setColor(0x00000000);
		// The first node is handled separately so that a clamp's hatching points left, away from
		// the beam; the last node mirrors it to the right. The interior loop draws only types 1
		// and 2.
		i=0;
		if (Supports[i]==1){//Шарнирно неподвижная опора
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth,VHeight/2+DeltaY+12);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
			g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
			g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
			g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
			g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
			g.fillArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.setColor(0x00000000);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
		}

		if (Supports[i]==2){//Шарнирно подвижная опора
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth-4,VHeight/2+DeltaY+12);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth+4,VHeight/2+DeltaY+12);
			g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
			//Два кружка опоры
			g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
			g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
			g.fillArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.fillArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.setColor(0x00000000);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
			g.drawArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.drawArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
			//Линии под опорой
			g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
		}
		
		if (Supports[i]==3){//Заделка
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-10,DeltaX+i*VWidth,VHeight/2+DeltaY+10);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-9,DeltaX+i*VWidth-4,VHeight/2+DeltaY-7);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-5,DeltaX+i*VWidth-4,VHeight/2+DeltaY-3);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-1,DeltaX+i*VWidth-4,VHeight/2+DeltaY+1);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY+3,DeltaX+i*VWidth-4,VHeight/2+DeltaY+5);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY+7,DeltaX+i*VWidth-4,VHeight/2+DeltaY+9);
		}
		
		for (i=1;i<Points-1;i++){
			if (Supports[i]==1){//Шарнирно неподвижная опора
		
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth,VHeight/2+DeltaY+12);
				g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
				g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
				g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
				g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
				g.fillArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
				g.setColor(0x00000000);
				g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
			}
	
			if (Supports[i]==2){//Шарнирно подвижная опора
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth-4,VHeight/2+DeltaY+12);
				g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth+4,VHeight/2+DeltaY+12);
				g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
				//Два кружка опоры
				g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
				g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
				g.fillArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
				g.fillArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
				g.setColor(0x00000000);
				g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
				g.drawArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
				g.drawArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
				//Линии под опорой
				g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
				g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
			}
		
			
		}
		
		i=Points-1;
		if (Supports[i]==1){//Шарнирно неподвижная опора
		
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth,VHeight/2+DeltaY+12);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
			g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
			g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
			g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
			g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
			g.fillArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.setColor(0x00000000);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY+12,4,4, 0, 360);
		}

		if (Supports[i]==2){//Шарнирно подвижная опора
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth-4,VHeight/2+DeltaY+12);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY,DeltaX+i*VWidth+4,VHeight/2+DeltaY+12);
			g.drawLine(DeltaX+i*VWidth-5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+5,VHeight/2+DeltaY+14);
			//Два кружка опоры
			g.setColor(0x00FFFFFF);//Стираем часть линии под опорой
			g.fillArc(DeltaX+i*VWidth,VHeight/2+DeltaY,3,3, 0, 360);
			g.fillArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.fillArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.setColor(0x00000000);
			g.drawArc(DeltaX+i*VWidth-2,VHeight/2+DeltaY-2,4,4, 0, 360);
			g.drawArc(DeltaX+i*VWidth-5,VHeight/2+DeltaY+12,4,4, 0, 360);
			g.drawArc(DeltaX+i*VWidth+2,VHeight/2+DeltaY+12,4,4, 0, 360);
			//Линии под опорой
			g.drawLine(DeltaX+i*VWidth-3,VHeight/2+DeltaY+14,DeltaX+i*VWidth-5,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth-1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-3,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+1,VHeight/2+DeltaY+14,DeltaX+i*VWidth-1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+3,VHeight/2+DeltaY+14,DeltaX+i*VWidth+1,VHeight/2+DeltaY+17);
			g.drawLine(DeltaX+i*VWidth+5,VHeight/2+DeltaY+14,DeltaX+i*VWidth+3,VHeight/2+DeltaY+17);
		}
		
		if (Supports[i]==3){//Заделка
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-10,DeltaX+i*VWidth,VHeight/2+DeltaY+10);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-9,DeltaX+i*VWidth+4,VHeight/2+DeltaY-7);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-5,DeltaX+i*VWidth+4,VHeight/2+DeltaY-3);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY-1,DeltaX+i*VWidth+4,VHeight/2+DeltaY+1);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY+3,DeltaX+i*VWidth+4,VHeight/2+DeltaY+5);
			g.drawLine(DeltaX+i*VWidth,VHeight/2+DeltaY+7,DeltaX+i*VWidth+4,VHeight/2+DeltaY+9);
		}
		
		g.setColor(0x00000000);
		n='a';
		// Couples are an arc around the node with an arrowhead; the sign selects the arc's start
		// angle and where the tip is drawn.
		for (i=0;i<Points;i++){
			if (Ms[i].fixRep>0){
				g.drawArc(DeltaX+i*VWidth-9,VHeight/2+DeltaY-9,18,18, 150, 280);
				g.drawLine(DeltaX+i*VWidth+4,VHeight/2+DeltaY-9,DeltaX+i*VWidth+8,VHeight/2+DeltaY-9);
				g.drawLine(DeltaX+i*VWidth+4,VHeight/2+DeltaY-9,DeltaX+i*VWidth+4,VHeight/2+DeltaY-3);
			}
			if (Ms[i].fixRep<0){
				g.drawArc(DeltaX+i*VWidth-9,VHeight/2+DeltaY-9,18,18, 45, 280);
				g.drawLine(DeltaX+i*VWidth+6,VHeight/2+DeltaY-7,DeltaX+i*VWidth+3,VHeight/2+DeltaY-11);
				g.drawLine(DeltaX+i*VWidth+6,VHeight/2+DeltaY-7,DeltaX+i*VWidth+2,VHeight/2+DeltaY-6);
			}
			if (Ms[i].fixRep!=0){
				g.drawString("M" + n, DeltaX+i*VWidth+5, VHeight/2+DeltaY-20, g.TOP|g.LEFT);//Надпись
			}
			n++;
		}
		
		for (i=0;i<Points-1;i++){
			if (Qs[i].fixRep!=0){
				g.drawLine(i*VWidth+DeltaX,VHeight/2+DeltaY-6,(i+1)*VWidth+DeltaX,VHeight/2+DeltaY-6);
				for (j=0;j<=VWidth;j+=10){
					g.drawLine(i*VWidth+DeltaX+j,VHeight/2+DeltaY-6,i*VWidth+DeltaX+j,VHeight/2+DeltaY);
					if (Qs[i].fixRep>0){
						yk1=-6;
						yk2=-4;
						}else{
							yk1=0;
							yk2=-2;
						}
						
					g.drawLine(i*VWidth+DeltaX+j,VHeight/2+DeltaY+yk1,i*VWidth+DeltaX+j-2,VHeight/2+DeltaY+yk2);
					g.drawLine(i*VWidth+DeltaX+j,VHeight/2+DeltaY+yk1,i*VWidth+DeltaX+j+2,VHeight/2+DeltaY+yk2);
					g.drawString("q" + String.valueOf(i+1), i*VWidth+DeltaX+VWidth/2, VHeight/2+DeltaY-20, g.TOP|g.LEFT);//Надпись
				}
			}
						
		}

		return rez;
	}
	
	//Метод построения изображения эпюры Qy
	public Image SoldQyIm(){
		// Same plot frame and scaling as the other diagrams, with k taken from Q_max.
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		g.setColor(0x00000000);	
		g.drawLine(DeltaX/3,GraphicHeight/2,VWidth*(Points-1)+2*DeltaX-DeltaX/3,GraphicHeight/2);//Осевая линия
		//Ограничительные линии участков
		for (i=0;i<Points;i++){
				g.drawLine(i*VWidth+DeltaX,0,i*VWidth+DeltaX,GraphicHeight);
		}
		//Значения координат
		FixBin k;
		FixBin m;
		FixBin tmp;
		FixBin br=new FixBin(0);
		int t,b;
		FixBin qmax=Q_max();//Находим Q(max)
		if(qmax.fixRep!=0){//Для того, чтобы избежать dividion by zero
			k=new FixBin(GraphicHeight/2-15);
			k.div(qmax);}else{
				k=new FixBin(1);
			}
		
		// For each segment the start shear is found exactly as in Q_max and then drawn rising
		// linearly by Qs[i]*Ls[i]*y/VWidth. Without a distributed load m stays at the start value,
		// giving a flat line.
		for (i=0;i<Points-1;i++){
			int s=0;
			tmp=new FixBin(0);
			m=new FixBin(0);
			br=new FixBin(0);
			// t is reset per segment here, so the hatching restarts at each node.
			t=0;
			int z=10;
			//Поиск характерной ординаты
			for (int g1=0;g1<=i;g1++){
				if (Supports[g1]==1 | Supports[g1]==2){
					tmp.add(SoldB[s]);
					s++;
				}
				if (Supports[g1]==3){tmp.add(SoldB[g1+1]);}
				tmp.add(Fs[g1]);
				if (g1>0){
					FixBin q=Qs[g1-1].clone();
					q.mul(Ls[g1-1]);
					tmp.add(q);
					}
				}
			int yk;
			if (tmp.fixRep>=0){yk=-15;}else{yk=3;}
			br=tmp.clone();
			br.mul(k);	
			g.drawString(tmp.format(2),i*VWidth+DeltaX+3,(GraphicHeight/2-br.intValue()+yk),g.TOP|g.LEFT);//Значение на краю
			m=tmp.clone();
			//На участке
			for (int y=0;y<=VWidth;y++){
				if (Qs[i].fixRep!=0){
					FixBin q=Qs[i].clone();
					q.mul(Ls[i]);
					q.mul(y);
					q.div(VWidth);
					m=tmp.clone();
					m.add(q);}
			
				br=m.clone();
				br.mul(k);
				g.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue());
				
				//Вертикальные отрезки
				if (t==5){
					g.drawLine(y+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),y+i*VWidth+DeltaX,GraphicHeight/2);
					t=0;}
				t++;}
				
			//Конеы учатска
			if (m.fixRep>=0){yk=-15;}else{yk=3;}	
			br=m.clone();
			br.mul(k);
			
			g.drawString(m.format(2),(i+1)*VWidth+DeltaX-35,(GraphicHeight/2-br.intValue()+yk),g.TOP|g.LEFT);			
		}

		//Выводим реакции
		t=0;
		b=15;
		int dt=5;//Отступ сверху
		int s=0;
		char c='a';
		g.drawString("Реакции опор:",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
		// The reaction list follows the SoldB order: a first-node clamp moment, then one Ry per
		// supported node, then a last-node clamp moment. That last moment takes c-1 as its letter
		// because c has moved one past the last node.
		if (Supports[s]==3){g.drawString("Ma = "+SoldB[s].format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;s++;}
		for (i=0;i<Points;i++){
			if (Supports[i]!=0){g.drawString("Ry(" + c + ") = "+SoldB[s].format(4)+" к"+"Н",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);s++;t++;}
			c++;
		}
		if (Supports[Points-1]==3){g.drawString("M"+(char)(c-1)+" = "+SoldB[s].format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);}

		
		return rez;
	}
	
	//Метод рисования эпюры Mx
	public Image SoldMxIm(){
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		g.setColor(0x00000000);	
		g.drawLine(DeltaX/3,GraphicHeight/2,VWidth*(Points-1)+2*DeltaX-DeltaX/3,GraphicHeight/2);//Осевая линия
		//Ограничительные линии участков
		for (i=0;i<Points;i++){
				g.drawLine(i*VWidth+DeltaX,0,i*VWidth+DeltaX,GraphicHeight);
		}
		//Значения координат
		FixBin k;
		FixBin tmp,SigmaF,SigmaQ,SigmaRa,SigmaMs;
		FixBin br=new FixBin(0);
		int t;
		// Scale k comes from Mx_max, so the plotted peak lies 35 pixels from the axis.
		FixBin mxmax=Mx_max();//Находим Mmax в интервале
		if(mxmax.fixRep!=0){//Для того, чтобы избежать dividion by zero
			k=new FixBin(GraphicHeight/2-15);
			k.div(mxmax);}else{
				k=new FixBin(1);
			}
		// For every pixel column z the moment at x = Ls[i]*z/VWidth is summed from the same three
		// parts as in Mx_max, but kept signed so the plot shows the sign.
		for (i=0;i<Points-1;i++){
			// This s only counts columns for the hatching; it is separate from the SoldB index t.
			int s=0;//Счётчик для вертикальных отрезков
		//Интервал на учатске L
			for (int z=0;z<=VWidth;z++){
				SigmaF=new FixBin(0);
				SigmaQ=new FixBin(0);
				SigmaMs=new FixBin(0);
				SigmaRa=new FixBin(0);
				t=0;
				//A.Сумма от 1
				for (int d=0;d<=i;d++){
					if (Fs[d].fixRep!=0){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);
						}
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(Fs[d]);
						SigmaF.add(v);	
					}
					if (Supports[d]==1 | Supports[d]==2){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);}
							FixBin v=Ls[i].clone();
							v.mul(z);
							v.div(VWidth);
							v.add(tmp);
							v.mul(SoldB[t]);
							SigmaRa.add(v);	
							t++;//Переменная для справки.	
					}
					if (Supports[d]==3){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);}
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(SoldB[t+1]);
						FixBin z1=SoldB[t].clone();
						z1.mul(-1);
						SigmaRa.add(v);
						SigmaRa.add(z1);
						t++;
					}
					if (Ms[d].fixRep!=0){
						FixBin m=Ms[d].clone();
						m.mul(-1);
						SigmaMs.add(m);
					}
				}
				//B.Сумма от 2
				for (int d=0;d<=i;d++){
					if (Qs[d].fixRep!=0 & d!=i){
						tmp=new FixBin(0);
						for (int m=d;m<i;m++){
	    					tmp.add(Ls[m]);
						}
						FixBin b=Ls[d].clone();
						b.mul(-1);
						b.div(2);
						tmp.add(b);
						FixBin v=Ls[i].clone();
						v.mul(z);
						v.div(VWidth);
						v.add(tmp);
						v.mul(Ls[d]);
						v.mul(Qs[d]);
						SigmaQ.add(v);	
					}
				}
				
				//C.Отдельно, сумма от 3
				if (Qs[i].fixRep!=0){
					FixBin q=Ls[i].clone();
					q.mul(z);
					q.div(VWidth);
					q.mul(Ls[i]);
					q.mul(z);
					q.div(VWidth);
					q.div(2);
					q.mul(Qs[i]);
					SigmaQ.add(q);
				}
				
				//Складываем всё
				SigmaF.add(SigmaQ);
				SigmaF.add(SigmaRa);
				SigmaF.add(SigmaMs);
				//Рисуем его
				int yk;
					br=SigmaF.clone();
					br.mul(k);
					g.drawLine(z+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),z+i*VWidth+DeltaX,GraphicHeight/2-br.intValue());
				//Конеы учатска
					if (z==VWidth){
						if (SigmaF.fixRep>=0){yk=-15;}else{yk=3;}	
						br=SigmaF.clone();
						br.mul(k);
						g.drawString(SigmaF.format(2),(i+1)*VWidth+DeltaX-35,(GraphicHeight/2-br.intValue()+yk),g.TOP|g.LEFT);	
					}
				if (z==0){//Значения на краю
					int yk1;
					if (SigmaF.fixRep>=0){yk1=-15;}else{yk1=3;}
					br=SigmaF.clone();
					br.mul(k);
					g.drawString(SigmaF.format(2),(i*VWidth+DeltaX+3),(GraphicHeight/2-br.intValue()+yk1),g.TOP|g.LEFT);}	
			
				//Вертикальные отрезки
				if (s==5){
						g.drawLine(z+i*VWidth+DeltaX,GraphicHeight/2-br.intValue(),z+i*VWidth+DeltaX,GraphicHeight/2);
						s=0;}
					s++;
			}	
						
		}
				
		//Выводим реакции
		t=0;
		int b=15;
		int dt=5;//Отступ сверху
		int s=0;
		char c='a';
		g.drawString("Реакции опор:",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
		if (Supports[s]==3){g.drawString("Ma = "+SoldB[s].format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;s++;}
		for (i=0;i<Points;i++){
			if (Supports[i]!=0){g.drawString("Ry(" + c + ") = "+SoldB[s].format(4)+" к"+"Н",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);s++;t++;}
			c++;
		}
		// t advances here so that Mx(max) goes on the next line.
		if (Supports[Points-1]==3){g.drawString("M"+(char)(c-1)+" = "+SoldB[s].format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;}
		
		//И наибольшее значение изгибающего момент
		g.drawString("Mx(max) = "+mxmax.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
		
		return rez;

	}

	/**
	 * Sizes a solid round section: a circle of diameter d has a section modulus of π·d³/32, so the
	 * diameter follows from 32·Mx/(π·σ). If r.sqrt(3) throws, s is set and a red error line
	 * replaces the result.
	 */
	public Image FindCircIm(){
		//Находим наибольшее значение момента
		FixBin mx=Mx_max();
		FixBin r;
		boolean s=false;
		r=new FixBin(32);
		r.mul(mx);
		r.div(FixBin.PI);
		r.div(Sigma);
		try{
			r.sqrt(3);//Возьмем три знака после запятой
			}catch (Exception e){s=true;}
		// Mx in kN·m divided by σ in MPa is in units of 10^-3 m³; a length whose cube is in that
		// unit is in units of 0.1 m, which the factor 100 turns into mm.
		r.mul(100);//Переведем в мм
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		Image im=null;
		// The picture is optional: if /circ.png cannot be read, the IOException is swallowed and
		// only the text is drawn. The text starts at GraphicHeight, so it sits below the picture
		// area.
		try{im=Image.createImage("/circ.png");
			g.drawImage(im, this.getWidth()/2-im.getWidth()/2,0, 0);}catch(IOException ne){}
			int t=0;
			int b=15;
			int dt=5;//Отступ сверху	
			g.drawString("Mx(max) = "+mx.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Sigma(допуск.) = "+Sigma.format(4)+" МПа",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Минимальный диаметр: ",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			if (!s){t++;
			g.drawString("d(min) = "+r.format(4)+" мм",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
		}else{
			
			//Если не вышло вычислить
			t++;
			g.setColor(0x00FF0000);
			g.drawString("Ошибка расчета.",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			g.setColor(0);
		}
			
		return rez;
	}
	
	/**
	 * Same as FindCircIm for a square of side b, whose section modulus is b³/6, hence the 6·Mx/σ
	 * starting value; the picture is /sq.png.
	 */
	public Image FindSq(){
		//Находим наибольшее значение момента
		FixBin mx=Mx_max();
		FixBin r;
		boolean s=false;
		r=new FixBin(6);
		r.mul(mx);
		r.div(Sigma);
		try{
		r.sqrt(3);
		}catch(Exception e){s=true;}
		r.mul(100);//В мм
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		Image im=null;
		try{im=Image.createImage("/sq.png");
			g.drawImage(im, this.getWidth()/2-im.getWidth()/2,0, 0);}catch(IOException ne){}
			int t=0;
			int b=15;
			int dt=5;//Отступ сверху	
			g.drawString("Mx(max) = "+mx.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Sigma(допуск.) = "+Sigma.format(4)+" МПа",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Минимальная длина ребра: ",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			if (!s){t++;
			g.drawString("b(min) = "+r.format(4)+" мм",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
		}else{
			
			//Если не вышло вычислить
			t++;
			g.setColor(0x00FF0000);
			g.drawString("Ошибка расчета.",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			g.setColor(0);
		}
			
		return rez;		
	}
	
	/**
	 * Sizes a tube with inner-to-outer diameter ratio dc. Its section modulus is π·D³·(1 -
	 * dc⁴)/32, so the round-section value is divided by ma = 1 - dc⁴; for example, dc 0.8 gives ma
	 * 0.5904. The inner diameter is then D·dc.
	 */
	public Image FindRing(){
		//Находим наибольшее значение момента
		FixBin mx=Mx_max();
		boolean s=false;
		FixBin r;
		FixBin ma=dc.clone();
		ma.pow(4);
		ma.mul(-1);
		ma.add(1);//Для коэффициента, используемого в выражении FixBin r
		
		r=new FixBin(32);
		r.mul(mx);
		r.div(FixBin.PI);
		r.div(Sigma);
		r.div(ma);
		try{
		r.sqrt(3);//Возьмем три знака после запятой
		}catch (Exception e){s=true;}
		r.mul(100);//Переведем в мм
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		Image im=null;
		try{im=Image.createImage("/circ.png");
			g.drawImage(im, this.getWidth()/2-im.getWidth()/2,0, 0);}catch(IOException ne){}
			int t=0;
			int b=15;
			int dt=5;//Отступ сверху	
			g.drawString("Mx(max) = "+mx.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Sigma(допуск.) = "+Sigma.format(4)+" МПа",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Диаметры трубы: ",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			if (!s){t++;
			g.drawString("D(min) = "+r.format(4)+" мм",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			t++;
			FixBin dm=r.clone();
			dm.mul(dc);
			g.drawString("d(min) = "+dm.format(4)+" мм",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
		}else{
			
			//Если не вышло вычислить
			t++;
			g.setColor(0x00FF0000);
			g.drawString("Ошибка расчета.",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			g.setColor(0);
		}
			
		return rez;
	}

	//Метод подбора двутавра
	public Image FindDvut(){
		boolean s=false;//Сбой в расчете
		//Находим наибольшее значение момента
		FixBin mx=Mx_max();
		Image rez=Image.createImage(ImWidth, TextHeight+GraphicHeight);
		Graphics g=rez.getGraphics();
		//Расчитываем значение момента сопротивления
		FixBin wx=mx.clone();
		wx.div(Sigma);
		wx.mul(1000);//Переводим в cм^3
		FixBin a=new FixBin(0);
		
		//Поиск двутавра в таблице
		GOST8239 gm=new GOST8239();
		int j=0;
		for (j=0;j<gm.count;j++){	
			a=new FixBin(gm.DB[j][7]);
			if (wx.lessEqual(a)){break;}	
		}
		// If the loop runs to the end, j equals count and no row is large enough, so the error
		// line is shown instead of reading past the table.
		if (j==gm.count){s=true;}//Подходящего двутавра в таблице нет
		
			Image im=null;
		try{im=Image.createImage("/dvut.png");
			g.drawImage(im, this.getWidth()/2-im.getWidth()/2,0, 0);}catch(IOException ne){}
			int t=0;
			int b=15;
			int dt=5;//Отступ сверху	
			g.drawString("Mx(max) = "+mx.format(4)+" к"+"Н*м",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Sigma(допуск.) = "+Sigma.format(4)+" МПа",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Wx(расч.) = "+wx.format(4)+" см^3",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString("Подобранный двутавр: ",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			if (!s){t++;
			// The columns shown are 0, 1, 6, 7, 10 and 11, under the labels written next to them.
			g.drawString(" Двутавр №"+gm.DB[j][0],0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString(" h = "+gm.DB[j][1]+" мм",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString(" Ix = "+gm.DB[j][6]+" см^4",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString(" Wx = "+gm.DB[j][7]+" см^3",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString(" Iy = "+gm.DB[j][10]+" см^4",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
			g.drawString(" Wy = "+gm.DB[j][11]+" см^3",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);t++;
		}else{
			
			//Если не вышло вычислить
			t++;
			g.setColor(0x00FF0000);
			g.drawString("Ошибка расчета.",0,GraphicHeight+t*b+dt,g.TOP|g.LEFT);
			g.setColor(0);
		}
				
		return rez;
			
	}
	
	//Метод рисования
	public void paint(Graphics g){
		
	// Clears to white and draws the beam sketch at the scroll offset. Below it, at VHeight, comes
	// the one image Make built for this Action; the View action draws only the sketch.
	g.setColor(0x00FFFFFF);
	g.fillRect(0,0,this.getWidth(),this.getHeight());
	
	g.drawImage(VIm,OffsetX,OffsetY,0);
	if (Action=="SoldQy"){
		g.drawImage(SoldQyIm,OffsetX,VHeight+OffsetY,0);
	}
	
	if (Action=="SoldMx"){
		g.drawImage(SoldMxIm,OffsetX,VHeight+OffsetY,0);
	}
	if (Action=="SoldN"){
		g.drawImage(SoldNIm,OffsetX,VHeight+OffsetY,0);
	}
	if (Action=="SoldMz"){
		g.drawImage(SoldMzIm,OffsetX,VHeight+OffsetY,0);
	}
	
	// All four sizing actions share the FindIm image.
	if (Action=="FindCirc" | Action=="FindSq" | Action=="FindRing" | Action=="FindDvut"){
		g.drawImage(FindIm,OffsetX,VHeight+OffsetY,0);
		}
	}	
}
