/*
 * Solves square linear systems of FixBin values by Cramer's rule, with det expanding recursively
 * along the first row and power giving cofactor signs.
 */
package CydeLin;

public class SupMath
{


public SupMath()
{

}

//возведение в степень целого числа
public int power(int a, int b)
{ int p=1;
     // A non-positive exponent skips the loop and returns 1; for example, power(-1,3) gives -1.
     for(int i=1;i<=b;i++) p*=a;
  return p;
}

//приблизительный расчет определителя 2 на 2, 3 на 3 , ..., любой квадратной матрицы.
//Разложение по первой строке.

public FixBin det(FixBin[][]m,int size)
 {
  int i=0,j=0,z,k,s=1;
  FixBin det=new FixBin();
   FixBin t=new FixBin();
   FixBin[][]m_new= new FixBin[size-1][size-1];
 if(size==1) det=m[size-1][size-1];
  if(size>1){
    for(s=0;s<=size-1;s++)
      {
       i=0;j=0;
       for(k=0;k<=size-1;k++)
       {
         for (z=0;z<=size-1;z++)
        {     if((k!=0)&(z!=s)) {
        // Builds the minor without row 0 and column s, filling it row by row.
        m_new[i][j]=m[k][z].clone();
         j++;
         if(j==size-1) {j=0;i++;}
        }
        }
       }
      t=det(m_new,size-1);
      t.mul(m[0][s]);
      // The sign is (-1)^s, so the terms alternate +, -, +.
      t.mul(power(-1,0+s));
      det.add(t);
    }
    }
 return det;
 }

//Решаем нашу систему уравнений методом Крамера
public FixBin[] soldsystem(FixBin [][]m,FixBin [ ]b,int size)
{
   FixBin zeroFB=new FixBin(0);
   FixBin[] x=new FixBin[size];
   FixBin [][]m_det=new FixBin[size][size];
   FixBin m_det_value=det(m,size);
  if(!m_det_value.equals(zeroFB))
     {
      for(int j=0;j<size;j++) {
      for(int z1=0;z1<size;z1++)
       for(int z2=0;z2<size;z2++)
         m_det[z1][z2]=m[z1][z2];

         // Swaps column j for b; m_det is refilled from m on each pass.
         for(int z1=0;z1<size;z1++) m_det[z1][j]=b[z1];

        x[j]=det(m_det,size).div(m_det_value);
            }
     }else{
           for(int j=0;j<size;j++) x[j]=new FixBin();
         }
   return x;
}


}
