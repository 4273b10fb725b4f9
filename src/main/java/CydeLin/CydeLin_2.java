package CydeLin;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class CydeLin_2 extends MIDlet 
      implements CommandListener, ItemCommandListener, Runnable{
    private String ProgTitle="Mobile Beam 1.6";
    static String file2 = "/getkey";    
    
    private Command
      exitCommand, // Выход из программы
      SetPoints, // Начать (переход к главному меню)
      SetLength, // Ввод длин участков балки
      SetSupports, // Назначение опор
      SetForcesY,  // --- Назначение сил Y  
      SetForcesX,  // ===  Назначение сил X
      SetMoments,  // Ввод изгибающих моментов
      SetMomentsZ, // Ввод крутящих моментов
      SetQForces,  // Ввод распределённой нагрузки
      Options,  // Другие опции
      SoldQy, // Эпюра поперечных сил Qy
      SoldMx, // Эпюра изгибающих моментов Mx
      SoldMz, // Эпюра крутящих моментов Mz
      SoldN,  // Эпюра продольного усилия N
      View,   // Кнопка предпросмотра
      BackCommand, // Назад
      Empty,      // пустая кнопка-разделитель в меню
      Activate, // Ввод активационного кода
      NewBeam, // Новая балка: проверка активации и ввод узлов заново
      MoreFunc, // Дополнительные функции
      // Дополн.функции:
      FindCirc,FindCirc2, // - подбор диаметра круглого сечения по прочности на изгиб
      FindSq,FindSq2, // - подбор ребра квадратного сечения по прочности на изгиб
      FindDvut,FindDvut2, // - подбор двутавра по прочности на изгиб
      FindRing,FindRing2, // - подбор трубы по прочности на изгиб
      StartMsg; // Кнопка Ок на заставке
      
      private String Action; // переменная действий
      
      
      private TextField TFPoints; // текстовое поле количества точек(узлов)
      private TextField[]  TFLs;  // текст. поле длин Ls
      private ChoiceGroup[] Supports_ch; // Выбор опор
      private TextField[] TFFXs;  // текст. поле сил FX
      private TextField[] TFFs;  // текст. поле сил Fs
      private TextField[] TFMs;  // текст. поле сил Ms
      private TextField[] TFMZs;  // текст. поле сил MZs
      private TextField[] TFQs;  // текст. поле сил Qs
      private TextField TFMetric;  // текст. поле Метрикс
      private Display display;
      private TextField TFActivationCode; // текст. поле активационного кода
      private TextField TFSigma; // текст. поле Sigma доп
      private TextField TFc; // текст. поле c доп
      
      Thread thread;
      List mainList;
      int i; char Ch; // счётчик, счётчик букв
      private RecordStore currStore; // хранилище признака активации
      private int Points; // количество точек (узлов)
      private FixBin[] Ls; // длины участков балки
      private FixBin[] FXs; // горизонтальные силы
      private FixBin[] Fs; // Нагрузки на балку
      private FixBin[] Ms; // Моменты на балку
      private FixBin[] MZs; // Моменты кругящие на балку
      private FixBin[] Qs; // Интенсивности сил распределённых
      private FixBin Sigma; // Доп. напряжения, Sigma - для доп. функций, по прочности на изгиб
      private FixBin dc; // Доп. с., по прочности на изгиб
      private int[] Supports;// Опоры
      private String[] SupGr_1 = {"Без опоры", "Опора 1", "Опора 2", "Консоль"}; // Массив выбора опор (крайние узлы)
      private String[] SupGr_2 = {"Без опоры", "Опора 1", "Опора 2"}; // Массив выбора опор 2 (средние узлы)
      int Metric; // коэффициент масштаба
      /* для ввода данных ресурсы:
       Файлы: item.png,s_0.png,s_1.png,s_2.png,s_3.png,s_4.png,ring.png,dvut.png
       */
      
      public void run() {
            // Выводим индикатор ожидания...
            String host="http://beamcalc.example";
            String FolderStrStart="/soft/CydeLin";
            String FileStrStart="/activate";
            Form form;
            if (Action=="test"){ // действия при ТЕСТЕ
                 form = new Form("Тестирование...");
            } else if (Action=="getkey"){ // действия при запросе активационного кода(первый запуск)
                form = new Form("Первый запуск...");
            } else { // действия при вводе активационного кода
                form = new Form("Активация...");
            }
            form.addCommand(exitCommand);
            form.setCommandListener(this);
            final Gauge wait_gr=new Gauge("Ждите: ",false,9,0);
            form.append(wait_gr);
            display.setCurrent(form);
            
            final Thread MainThr=Thread.currentThread();
            final String GET="GET";
            String urlstr="";
            String response=null;
            HttpConnection conn=null;
            InputStream is=null;

                // Запрос Get...
                try {
                    if (Action=="test") {
                     urlstr=host+FolderStrStart+FileStrStart+".php"; // запрос методом Get
                        conn = (HttpConnection)
                        Connector.open(urlstr);
                    } else if (Action=="getkey") {
                     urlstr=host+FolderStrStart+file2+".php"; // запрос методом Get
                        conn = (HttpConnection)
                        Connector.open(urlstr);
                    } else {
                     urlstr=host+FolderStrStart+FileStrStart+".php?code="+TFActivationCode.getString(); // запрос методом Get с кодом
                        conn = (HttpConnection)
                        Connector.open(urlstr);
                    }
                    conn.setRequestMethod(GET);
                    if (MainThr != thread) {
                        // --------------------
                        Error("Ошибка. Код 1.");
                        //========================
                        return;
                    }
                    wait_gr.setValue(2);
                    is = conn.openInputStream();
                    if (MainThr != thread) {
                        // --------------------
                        Error("Ошибка. Код 2.");
                        //========================
                        return;
                    }
                    int ch;
                    int len = (int) conn.getLength();
                    StringBuffer sb=new StringBuffer(len >= 0 ? len : 1000);
                    int max_size=10000;
                    if (len == -1) { 
                    // Длина неизвестна: читаем до конца потока, но не более max_size символов; символы с кодом <= 32 заменяем пробелом
                    wait_gr.setValue(5);
                        while ((ch = is.read()) != -1) {
                            if (ch <= 32) ch=32;
                            sb.append((char) ch);
                            if (sb.length() >= max_size) break;
                        }
                    } else { 
                    // Длина известна: читаем len байт, но не более max_size символов
                    wait_gr.setValue(5);
                        for (int i = 0; i < len; i++) {
                            if ((ch = is.read()) != -1) {
                                if (ch <= 32) ch=32;
                                sb.append((char) ch);
                                if (sb.length() >= max_size) break;
                            }
                        }
                    }
                    wait_gr.setValue(7);
                    response=sb.toString();
                    if (MainThr != thread) {
                        // --------------------
                        Error("Ошибка. Код 3.");
                        //========================
                        return;
                    }
                } catch (OutOfMemoryError err) { 
                    // нехватка памяти: ответ остаётся пустым
                    response=null; 
                } catch (Exception err) {
                    // --------------------
                    Error("Ошибка. Нет соединения с интернет.");
                    //========================
                    return; 
                }
                    
                // Действия по всем ситуациям:
                if ((Action=="" || Action=="test") && ((Integer.parseInt(response)!=5)&(Integer.parseInt(response)!=1))) {
                    // какая-то неполадка - ошибка(кроме случаев = 5 и 1)
                    // --------------------
                    Error("Ошибка. Код 4.");
                    //========================
                } else if (Action=="test") { // Если Тестирование, то действия при ТЕСТЕ
                    wait_gr.setValue(9);
                    form.append("Соединение http ....... OK");
                    form.append("Прочие требования ..... OK");
                    form.append("OK! Тест пройден. Все необходимые функции для работы программы доступны.");
                    //********************************************
                } else if (Action=="getkey") { // действия при запросе активационного кода(первый запуск)
                    String[] Otvet = new String[5]; // поля ответа, разделённые символом "|"
                    int pred=0; int k; int iter; // разбор строки ответа
                    for(k=pred, iter=pred+1; ; k++, iter++) {
                        if (response.substring(k,iter).equals("|")) {
                            Otvet[0]=response.substring(pred,k); break;
                        }
                    }
                    pred=k+1;
                    for(k=pred, iter=pred+1; ; k++, iter++) {
                        if (response.substring(k,iter).equals("|")) {
                            Otvet[1]=response.substring(pred,k); break;
                        }
                    }
                    pred=k+1;
                    for(k=pred, iter=pred+1; ; k++, iter++) {
                        if (response.substring(k,iter).equals("|")) {
                            Otvet[2]=response.substring(pred,k); break;
                        }
                    }
                    pred=k+1;
                    for(k=pred, iter=pred+1; ; k++, iter++) {
                        if (response.substring(k,iter).equals("|")) {
                            Otvet[3]=response.substring(pred,k); break;
                        }
                    }
                    pred=k+1;
                    for(k=pred, iter=pred+1; ; k++, iter++) {
                        if (response.substring(k,iter).equals("|")) {
                            Otvet[4]=response.substring(pred,k); break;
                        }
                    }
                    // последнее поле - код состояния от сервера
                    if (Integer.parseInt(Otvet[4])==456) {
                      byte [] b= new byte[1];
                      b[0]=1;
                      try{
                          currStore.setRecord(1, b, 0, 1);
                      } catch (RecordStoreException e) {
                          Error("Can't set record."); return;
                      }
                      // Переходим далее
                      Authorization();
                    } else {
                        // Показываем, как получить активационный код.
                        // --------------------
                        FirstStart("Обнаружен первый запуск программы. Пожалуйста, введите активационный код. Чтобы получить код пошлите СМС с текстом "+Otvet[1]+" на короткий номер "+Otvet[0]+". Стоимость СМС "+Otvet[2]+". Другие способы оплаты смотрите на "+Otvet[3]);
                        //========================
                    }
                    //********************************************
                } else if (Integer.parseInt(response)==5){ // если активация из веба прошла успешно и действия при введении кода(первый запуск)
                    byte [] b= new byte[1];
                    b[0]=1;
                    try{
                        currStore.setRecord(1, b, 0, 1);
                    } catch (RecordStoreException e) {
                        Error("Can't set record."); return;
                    }
                    // Переходим далее
                    Authorization();
                    //********************************************
                } else { // активация из веба не прошла успешно и действия при введении кода(первый запуск)
                    // Запросить код повторно.
                    // --------------------
                    FirstStart("Неверный код. Пожалуйста, введите активационный код.");
                    //========================
                }
    }
    public void ResetVars() {
        Points=2;
        Metric=1;
    }
    
	
    public CydeLin_2()
    {
      display = Display.getDisplay(this);
      
      exitCommand = new Command("Выход", Command.EXIT , 12);
      SetPoints = new Command("Начать",Command.ITEM, 1);
      BackCommand = new Command("Назад", Command.BACK, 1); 
      SetLength = new Command("Длины", Command.ITEM, 2); 
      SetSupports = new Command("Опоры", Command.ITEM, 3); 
      SetForcesX = new Command("Силы по X", Command.ITEM, 4); 
      SetForcesY = new Command("Силы по Y", Command.ITEM, 4); 
      SetMoments = new Command("Изгибающие моменты", Command.ITEM, 5); 
      SetMomentsZ = new Command("Крутящие моменты", Command.ITEM, 5); 
      SetQForces = new Command("Распр. силы", Command.ITEM, 6); 
      Options = new Command("Настройки", Command.ITEM, 9);
      SoldQy = new Command("Эпюра Qy", Command.ITEM, 7); 
      SoldMx = new Command("Эпюра Mx", Command.ITEM, 8);
      SoldMz = new Command("Эпюра Mz(крут.)", Command.ITEM, 8); 
      SoldN = new Command("Эпюра N", Command.ITEM, 8); 
      View = new Command("OK", Command.ITEM, 1);
      Empty = new Command("---", Command.ITEM, 1);
      Activate = new Command("OK", Command.ITEM, 1);
      NewBeam = new Command("Нов. балка", Command.ITEM, 11);
      MoreFunc = new Command("Доп. функции", Command.ITEM, 10);
      FindCirc = new Command("OK", Command.ITEM, 1);
      FindCirc2 = new Command("OK", Command.ITEM, 1);
      FindSq = new Command("OK", Command.ITEM, 1);
      FindSq2 = new Command("OK", Command.ITEM, 1);
      FindDvut = new Command("OK", Command.ITEM, 1);
      FindDvut2 = new Command("OK", Command.ITEM, 1);
      FindRing = new Command("OK", Command.ITEM, 1);
      FindRing2 = new Command("OK", Command.ITEM, 1);
      StartMsg = new Command("OK", Command.ITEM, 1);
    }
    public void Error(String s) {
        Form f=new Form(ProgTitle);
        f.append(s);
        f.addCommand(exitCommand);
        f.setCommandListener(this);
        display.setCurrent(f);
    }
    public void Start() {
      Image[] images=null;
      try {
        Image ITEM=Image.createImage("/item.png");
        images=new Image[] {ITEM, ITEM};
      }catch (java.io.IOException e){}
      String[] s={"Расчет балки", "Тест телефона"};
      mainList=new List(ProgTitle, List.IMPLICIT, s, images);
      mainList.addCommand(exitCommand);
      mainList.setCommandListener(this);
      display.setCurrent(mainList);
    }
    public void Test() {
      // -------- Проверка телефона на пригодность выполнения всех необходимых функций
      Action="test"; // Тестирование
      thread=new Thread(this);
      thread.start();
      //========================
    }
    public void GetKey() {  
      // -------- запрос активационного кода
      Action="getkey"; // Запрос кода
      thread=new Thread(this);
      thread.start();
      //========================
    }
    public void FirstStart(String s) { // Ввод активационного кода и инструкции по его получению
      Form f=new Form(ProgTitle);
      f.append(s);
      TFActivationCode=new TextField("Код: ","",20,TextField.ANY);
      f.append(TFActivationCode);
      f.addCommand(Activate);
      f.addCommand(exitCommand);
      f.setCommandListener(this);
      display.setCurrent(f);
    }
    public void Activate() { 
      //-------- Проверка на правильность активационного кода
      Action=""; // Активация
      thread=new Thread(this);
      thread.start();
      //========================
    }
    public void Authorization() { // Проверка активации
        byte [] code= new byte[1];
        try{
            currStore = RecordStore.openRecordStore("CydeLin_101", true, RecordStore.AUTHMODE_PRIVATE, false);
            try {
                code=currStore.getRecord(1);
            } catch (RecordStoreException e) {
                code[0]=0; // если нет записи, то создадим её и установим 0(не полученный код)
                try{
                    currStore.addRecord(code, 0, 1);
                } catch (RecordStoreException e1) {
                    Error("Can't add record"); 
                }
            }
            // Если активация уже выполнена - к вводу данных, иначе запрос кода
            if (code[0]==1) {
                SetPoints();
            } else {
                GetKey();
            }
        }
        catch (RecordStoreException e){
            Error("Record Store not found."); 
        }
    }
    public void View() {
    //-------- Предпросмотр балки и меню следующих действий
      Action="View";
      View f= new View("View");
      f.Points=Points;
      f.Fs=Fs;
      f.FXs=FXs;
      f.Ms=Ms;
      f.MZs=MZs;
      f.Qs=Qs;
      f.Supports=Supports;
      f.Metric=Metric;
      f.Make();
      f.addCommand(Empty);
      f.addCommand(SetLength);
      f.addCommand(SetSupports);
      f.addCommand(SetForcesX);
      f.addCommand(SetForcesY);
      f.addCommand(SetMoments);
      f.addCommand(SetMomentsZ);
      f.addCommand(SetQForces);

      f.addCommand(SoldQy);
      f.addCommand(SoldMx);
      f.addCommand(SoldN);
      f.addCommand(SoldMz);

      f.addCommand(MoreFunc);
      f.addCommand(Options);
      f.addCommand(NewBeam);
      f.addCommand(exitCommand);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================
    }
    public void startApp() 
    {
      Logo f= new Logo();
      f.addCommand(StartMsg);
      f.setCommandListener(this);
      display.setCurrent(f);
    }
    public void StartMsg() {
      ResetVars();
      Form f= new Form(ProgTitle);
      f.append("Расчет балок.\nРасчет производится на Ваш страх и риск.\nВсе права принадлежат Ивану Петрову\nSite: beamcalc.example\nE-mail: info@beamcalc.example");    
      f.addCommand(exitCommand);
      f.addCommand(SetPoints);
      f.setCommandListener(this);
      display.setCurrent(f);
    }
    public void SetPoints() {
      Action="SetPoints"; // Ввод количества узлов(точек)
      Form f= new Form("Узлы.");
      // текстовое поле количества точек (узлов), где TextField.NUMERIC - разрешает вводить только цифры
      TFPoints=new TextField("Введите количество узлов: ", 
                             String.valueOf(Points), 2, TextField.NUMERIC);
      f.append(TFPoints);
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
    }
    public void SetLength() {
      //-------- Ввод длин
      Action="SetLength";
      Form f= new Form("Пролеты.");
      f.append("Задайте длины отрезков между узлами в метрах:");
      for (i=0; i<Points-1; i++) {
          TFLs[i] = new TextField("L"+(i+1)+"(м) = ", 
                  FieldValue(Ls[i]), 5, TextField.DECIMAL);// текстовое поле длин Ls
          f.append(TFLs[i]);
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //======================== 
    }
    public void SetSupports() {
        //-------- Назначение опор
      Action="SetSupports";
      Form f= new Form("Опоры.");
      f.append("Укажите виды опор в точках(узлах).");
      Image[] images=null;
      Ch='A';
      for (i=0;i<Points; i++) 
              {
                        if ((i==0) | (i==Points-1)) { // крайние узлы: возможна консоль
                            try {
                                Image S0=Image.createImage("/s_0.png");
                                Image S1=Image.createImage("/s_1.png");
                                Image S2=Image.createImage("/s_2.png");
                                if (i==0) {
                                    Image S3=Image.createImage("/s_3.png");
                                    images=new Image[] {S0, S1, S2, S3};
                                } else {
                                    Image S4=Image.createImage("/s_4.png");
                                    images=new Image[] {S0, S1, S2, S4};
                                }
                            }catch (java.io.IOException e){}
                        Supports_ch[i]=new ChoiceGroup("Точка "+String.valueOf(Ch)+":", ChoiceGroup.EXCLUSIVE, SupGr_1, images);
                        Supports_ch[i].setSelectedIndex(Supports[i],true); // установим значение
                        } else {
                            try {
                                Image S0=Image.createImage("/s_0.png");
                                Image S1=Image.createImage("/s_1.png");
                                Image S2=Image.createImage("/s_2.png");
                                images=new Image[] {S0, S1, S2};
                            }catch (java.io.IOException e){}
                        Supports_ch[i]=new ChoiceGroup("Точка "+String.valueOf(Ch)+":", ChoiceGroup.EXCLUSIVE, SupGr_2, images);
                        Supports_ch[i].setSelectedIndex(Supports[i],true); // установим значение
                        }
                f.append(Supports_ch[i]);
                
                Ch++;
          }

      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================   
    }
    public void SetForces() {
      //-------- Назначение вертикальных сил Fs
      Action="SetForces";
      Form f= new Form("Вертикальные силы.");
      f.append("Укажите вертикальные сосредоточенные нагрузки в точках в кН.");
      Ch='a';
      for (i=0; i<Points; i++) {
          TFFs[i] = new TextField("Py("+Ch+") = ", 
                  FieldValue(Fs[i]), 5, TextField.ANY);// текстовое поле сил Fs
          f.append(TFFs[i]);
          Ch++;
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================  
    }
        public void SetForcesX() {
      //-------- Назначение горизонтальных сил FXs
      Action="SetForcesX";
      Form f= new Form("Горизонтальные силы.");
      f.append("Укажите горизонтальные сосредоточенные нагрузки в точках в кН.");
      Ch='a';
      for (i=0; i<Points; i++) {
          TFFXs[i] = new TextField("Px("+Ch+") = ", 
                  FieldValue(FXs[i]), 5, TextField.ANY);// текстовое поле сил FXs
          f.append(TFFXs[i]);
          Ch++;
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================  
    }
    public void SetMoments() {
      //-------- Назначение изгибающих моментов
      Action="SetMoments";
      Form f= new Form("Изгибающие моменты.");
      f.append("Укажите значения изгибающих моментов в кН*м (учитывая знак: с минусом - по часовой стрелке, с плюсом - против).");
      Ch='a';
      for (i=0; i<Points; i++) {
          TFMs[i] = new TextField("Mx("+Ch+") = ", 
                  FieldValue(Ms[i]), 5, TextField.ANY);// текстовое поле сил Ms
          f.append(TFMs[i]);
          Ch++;
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================
    }
    public void SetMomentsZ() {
      //-------- Назначение крутящих моментов
      Action="SetMomentsZ";
      Form f= new Form("Крутящие моменты.");
      f.append("Укажите значения крутящих моментов в кН*м.");
      Ch='a';
      for (i=0; i<Points; i++) {
          TFMZs[i] = new TextField("Mz("+Ch+") = ", 
                  FieldValue(MZs[i]), 5, TextField.ANY);// текстовое поле моментов MZs
          f.append(TFMZs[i]);
          Ch++;
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //========================
    }
    public void SetQForces() {
      //-------- Назначение распределённых сил
      Action="SetQForces";
      Form f= new Form("Распределенные силы.");
      f.append("Укажите значения распределенных нагрузок на участках L в кН/м.");
      for (i=0; i<Points-1; i++) {
          TFQs[i] = new TextField("Участок L"+(i+1)+"(кН/м) = ", 
                  FieldValue(Qs[i]), 5, TextField.ANY);// текстовое поле сил Qs
          f.append(TFQs[i]);
      }
      f.addCommand(BackCommand);
      f.addCommand(View);
      f.setCommandListener(this);
      display.setCurrent(f);
        //======================== 
    }
    public String FieldValue(FixBin v) { // значение для текстового поля: не более четырёх знаков после запятой, без лишних нулей; 0 перед точкой опускается, если иначе не влезает в 5 знаков
      String s=v.format(4);
      while (s.endsWith("0")) s=s.substring(0,s.length()-1);
      if (s.endsWith(".")) s=s.substring(0,s.length()-1);
      if (s.length()>5 && s.startsWith("0.")) s=s.substring(1);
      if (s.length()>5 && s.startsWith("-0.")) s="-"+s.substring(2);
      return s;
    }
    public void Options() { // настройки
      Action="Options";
      Form f=new Form("Настройки");
      TFMetric=new TextField("Коэф. масштаба: ",
                             String.valueOf(Metric), 1, TextField.NUMERIC);
      f.append(TFMetric);

      f.addCommand(BackCommand);
      f.addCommand(View); 
      f.setCommandListener(this);
      display.setCurrent(f);  
    }
    public int CheckSystemY() {
        Action="CheckSystemY";
        // Проверка статической определимости по оси Y: нужно ровно 2 связи
        i=0; int determinate=0; int SumSupports=0;
        while(i<Points) {
            if (Supports[i]==1) { SumSupports=SumSupports+1; }// Опора 1
            if (Supports[i]==2) { SumSupports=SumSupports+1; } // Опора 2
            if (Supports[i]==3) { SumSupports=SumSupports+2; } // Консоль
            i++;
        }
        if (SumSupports!=2) {
            if ( SumSupports<2 ) {
                // ---- система не устойчива, добавить опоры
                Form f=new Form("Ошибка!");
                f.append("Система статически неустойчива по оси Y. добавьте опор.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;
            } else {
                // --------------------
                // ---- система статически неопределима, изменить опоры
                Form f=new Form("Ошибка!");
                f.append("Система статически неопределима по оси Y.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;   
            }
        } else {
            determinate=1;
        }
        return determinate;
    }
    public void SoldQy() {
        //-------- Эпюра поперечных сил Qy--------
        if (CheckSystemY()==1) {
            Action="SoldQy";
            View f=new View("SoldQy");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
        //========================--------
    }
    public void SoldMx() {
        //-------- Эпюра изгибающих моментов Mx--------
        if (CheckSystemY()==1) {
            Action="SoldMx";
            View f=new View("SoldMx");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
        //========================--------  
    }
    public int CheckSystemX() {
        Action="CheckSystemX";
        // Проверка статической определимости по оси X: нужна ровно 1 связь
        i=0; int determinate=0; int SumSupports=0;
        while(i<Points) {
            if (Supports[i]==2) { SumSupports=SumSupports+1; } // Опора 2
            if (Supports[i]==3) { SumSupports=SumSupports+1; } // Консоль
            i++;
        }
        if (SumSupports!=1) {
            if ( SumSupports<1 ) {
                // ---- система не устойчива, добавить опоры
                Form f=new Form("Ошибка!");
                f.append("Система статически неустойчива по оси X. добавьте опор.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;
            } else {
                // --------------------
                // ---- система статически неопределима, изменить опоры
                Form f=new Form("Ошибка!");
                f.append("Система статически неопределима по оси X.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;   
            }
        } else {
            determinate=1;
        }
        return determinate;
    }
    public void SoldN() {
        //-------- Эпюра продольного усилия N--------
        if (CheckSystemX()==1) {
            Action="SoldN";
            View f=new View("SoldN");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
        //========================--------
    }
    public int CheckSystemMz() { // ------- проверка опор для эпюры крутящих моментов --------
        Action="CheckSystemMz";
        // Нужна ровно одна заделка (консоль)
        i=0; int determinate=0; int SumSupports=0;
        while(i<Points) {
            if (Supports[i]==3) { SumSupports=SumSupports+1; } // Консоль
            i++;
        }
        if (SumSupports!=1) {
            if ( SumSupports<1 ) {
                // --------------------
                // ---- нет заделки: вал может вращаться вокруг своей оси
                Form f=new Form("Ошибка!");
                f.append("Эпюра крутящих моментов Mкр не актуальна, так как Система статически неустойчивая по оси z, балка (вал) может вращаеться вокруг своей оси.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;
            } else {
                // --------------------
                // ---- система статически неопределима
                Form f=new Form("Ошибка!");
                f.append("Система статически неопределима по оси Z. Эпюра крутящих моментов не может быть построена этой программой.");
                f.addCommand(View);
                f.setCommandListener(this);
                display.setCurrent(f);
                //========================
                determinate=0;   
            }
        } else {
            determinate=1;
        }
        return determinate;
    }
    public void SoldMz() { // ------- ЭПЮРА крутящих моментов --------
        if (CheckSystemMz()==1) {
            Action="SoldMz";
            View f=new View("SoldMz");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);       
        }
    }
    public void MoreFunc() { // ---- Дополнительные функции (подбор сечения)
        Action="MoreFunc";
        Form f= new Form("Дополнительные функцции");
        f.append("Подобрать сечение по условию прочности на изгиб:");
          StringItem item1 = new StringItem
              (
                  "1) ", "круглое",
                  StringItem.HYPERLINK
              );
          StringItem item2 = new StringItem
              (
                  "2) ", "квадратное",
                  StringItem.HYPERLINK
              );
          StringItem item3 = new StringItem
              (
                  "3) ", "двутавровое по ГОСТ 8239-72", 
                  StringItem.HYPERLINK
              );
          StringItem item4 = new StringItem
              (
                  "4) ", "колцевое",
                  StringItem.HYPERLINK
              );
          item1.setDefaultCommand(FindCirc);
          item2.setDefaultCommand(FindSq);
          item3.setDefaultCommand(FindDvut);
          item4.setDefaultCommand(FindRing);
          item1.setItemCommandListener(this);
          item2.setItemCommandListener(this);
          item3.setItemCommandListener(this);
          item4.setItemCommandListener(this);
          f.append(item1);
          f.append(item2);
          f.append(item3);
          f.append(item4);
          f.addCommand(BackCommand);
          f.setCommandListener(this);
          display.setCurrent(f);
    }
    public void FindCirc() { // ----- Дополнительные функции - Подбор диаметра (прочность, на изгиб)
        Action="FindCirc";
        Form f= new Form("Дополнительные функцции");
        f.append("Подбор диаметра круглого сечения по условию прочности на изгиб.");
        TFSigma=new TextField("Sigma(допуск.), МПа = ", "160", 4, TextField.DECIMAL); // текстовое поле допускаемых нап.
        f.append(TFSigma);
        f.addCommand(FindCirc2);
        f.addCommand(BackCommand);
        f.setCommandListener(this);
        display.setCurrent(f);
    }
    public void FindCirc2() { // ---- Дополнительные функции - действие
        if (CheckSystemY()==1) {
            Action="FindCirc2";
            View f= new View("FindCirc");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Sigma=Sigma;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
    }
    public void FindSq() { // ----- Дополнительные функции - Подбор ребра квадрата (прочность, на изгиб)
        Action="FindSq";
        Form f= new Form("Дополнительные функцции");
        f.append("Подбор длины ребра квадратного сечения по условию прочности на изгиб.");
        TFSigma=new TextField("Sigma(допуск.), МПа = ", "160", 4, TextField.DECIMAL); // текстовое поле допускаемых нап.
        f.append(TFSigma);
        f.addCommand(FindSq2);
        f.addCommand(BackCommand);
        f.setCommandListener(this);
        display.setCurrent(f);
    }
    public void FindSq2() { // ---- Дополнительные функции - действие
        if (CheckSystemY()==1) {
            Action="FindSq2";
            View f= new View("FindSq");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Sigma=Sigma;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
    }
    public void FindRing() { // ----- Дополнительные функции - Подбор кольцевого  (прочность, на изгиб)
        Action="FindRing";
        Form f= new Form("Дополнительные функцции");
        f.append("Подбор трубы по условию прочности на изгиб.");
        Image RING=null;
        try {
            RING=Image.createImage("/ring.png");
            f.append(RING);
        }catch (java.io.IOException e){}
        TFc=new TextField("c = ","0.9",4,TextField.DECIMAL);
        f.append(TFc);
        TFSigma=new TextField("Sigma(допуск.), МПа = ", "160", 4, TextField.DECIMAL); // текстовое поле допускаемых нап.
        f.append(TFSigma);
        f.addCommand(FindRing2);
        f.addCommand(BackCommand);
        f.setCommandListener(this);
        display.setCurrent(f);
    }
    public void FindRing2() { // ---- Дополнительные функции - действие
        if (CheckSystemY()==1) {
            Action="FindRing2";
            View f= new View("FindRing");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Sigma=Sigma;
            f.dc=dc;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
    }
    public void FindDvut() { // ----- Дополнительные функции - Подбор двутавра (прочность, на изгиб)
        Action="FindDvut";
        Form f= new Form("Дополнительные функцции");
        f.append("Подбор двутовра (ГОСТ 8239-72) по условию прочности на изгиб.");
        Image DVUT=null;
        try {
            DVUT=Image.createImage("/dvut.png");
            f.append(DVUT);
        }catch (java.io.IOException e){}
        TFSigma=new TextField("Sigma(допуск.), МПа = ", "160", 4, TextField.DECIMAL); // текстовое поле допускаемых нап.
        f.append(TFSigma);
        f.addCommand(FindDvut2);
        f.addCommand(BackCommand);
        f.setCommandListener(this);
        display.setCurrent(f);
    }
    public void FindDvut2() { // ---- Дополнительные функции - действие
        if (CheckSystemY()==1) {
            Action="FindDvut2";
            View f= new View("FindDvut");
            f.Points=Points;
            f.Fs=Fs;
            f.FXs=FXs;
            f.Ms=Ms;
            f.MZs=MZs;
            f.Qs=Qs;
            f.Ls=Ls;
            f.Supports=Supports;
            f.Metric=Metric;
            f.Sigma=Sigma;
            f.Make();
            f.addCommand(View);
            f.setCommandListener(this);
            display.setCurrent(f);
        }
    }
    public void pauseApp() {}
    
    public void destroyApp(boolean unconditional) {}

    public void commandAction(Command c, Item item) {
      if (c ==FindCirc) {
          FindCirc(); // Подбор круглого сечения
      }
      if (c ==FindSq) {
          FindSq(); // Подбор квадратного сечения
      }
      if (c ==FindRing) {
          FindRing(); // Подбор кольцевого сечения
      }
      if (c ==FindDvut) {
          FindDvut(); // Подбор двутавра ГОСТ 8239-72
      }
    }
    public void commandAction(Command c, Displayable s)
    {   
        if (s.equals(mainList)) {
          if (c==List.SELECT_COMMAND) {
           if (s.equals(mainList)) {
              switch (mainList.getSelectedIndex()) {
                 case 0: Authorization(); break;
                 case 1: Test(); break;
               }
           }
        }
    }
      if (c == exitCommand) {
        destroyApp(false);
        notifyDestroyed();
      }
      if (c == StartMsg) {
          StartMsg(); // Заставка с приветствием
      }
      if (c == SetPoints) {
          Start(); // Главное меню
      }
      if (c == SetLength) {
          SetLength(); // Ввод длин участков
      }
      if (c == SetSupports) {
          SetSupports(); // Назначение опор
      }
      if (c == SetForcesY) {
          SetForces(); // Назначение сил Y
      }
      if (c == SetForcesX) {
          SetForcesX(); // назначение сил FX
      }
      if (c == SetMoments) {
          SetMoments(); // Прилож. изгиб. моментов
      }
      if (c == SetMomentsZ) {
          SetMomentsZ(); // Прилож. крутящих моментов
      }
      if (c == SetQForces) {
          SetQForces(); // Ввод нагрузок распределённых 
      }
      if (c ==Options) {
          Options(); // Настройки (коэф. масштаба)
      }
      if (c == SoldQy) {
          SoldQy(); // Построить эпюру Qy
      }
      if (c == SoldMx) {
          SoldMx(); // Построить эпюру Mx
      }
      if (c == SoldN) {
          SoldN(); // Построить эпюру N
      }
      if (c == SoldMz) {
          SoldMz(); // Построить эпюру Mz
      }
      if (c == MoreFunc) {
          MoreFunc(); // Дополнительные функции
      }
      if (c ==FindCirc2) {
          Sigma=new FixBin(TFSigma.getString()); // передаём для расчёта
          FindCirc2(); // Подобрать - действие
      }
      if (c ==FindSq2) {
          Sigma=new FixBin(TFSigma.getString()); // передаём для расчёта
          FindSq2(); // Подобрать - действие
      }
      if (c ==FindRing2) {
          Sigma=new FixBin(TFSigma.getString()); // передаём для расчёта
          dc=new FixBin(TFc.getString()); // передаём для расчёта
          FindRing2(); // Подобрать - действие
      }
      if (c ==FindDvut2) {
          Sigma=new FixBin(TFSigma.getString()); // передаём для расчёта
          FindDvut2(); 
      }
      if (c == BackCommand) {
          if (Action=="SetPoints") {
              startApp(); // выйти к первоначальному экрану
          } else if (Action=="FindCirc") {
              MoreFunc(); // вернуться к списку доп. функций
          } else if (Action=="FindSq") {
              MoreFunc(); // вернуться к списку доп. функций
          } else if (Action=="FindRing") {
              MoreFunc(); // вернуться к списку доп. функций
          } else if (Action=="FindDvut") {
              MoreFunc(); // вернуться к списку доп. функций
          } else {
              View();
          }
      }
      if (c == Activate) {
          Activate(); // Ввод активационного кода
      }
      if (c == NewBeam) {
          Authorization(); // проверка активации и ввод новой балки
      }
      
    if (c == View) {
        
        if (Action=="SetPoints") {
            // Задаём количество точек(узлов)
            int p;
            try { p=Integer.parseInt(TFPoints.getString()); } catch (NumberFormatException e) { p=0; }
            if (p<2) { SetPoints(); return; } // пусто, 0 или 1 узел: нет ни одного участка, форма остаётся
            Points=p;// значение поля "Введите количество узлов" - количество точек(узлов)
                  // Массивы
                TFLs= new TextField[Points-1];  // текстовое поле длин Ls
                Supports_ch = new ChoiceGroup[Points]; // Выбор опор
                TFFXs= new TextField[Points];  // текстовое поле сил FXs
                TFFs= new TextField[Points];  // текстовое поле сил Fs
                TFMs= new TextField[Points];  // текстовое поле сил Ms
                TFMZs= new TextField[Points];  // текстовое поле сил MZs
                TFQs= new TextField[Points-1];  // текстовое поле сил Qs (по участкам)

                Ls=new FixBin[Points-1]; // длины участков балки
                Supports=new int[Points]; // опоры
                Fs=new FixBin[Points]; // Нагрузки на балку
                FXs=new FixBin[Points]; // горизонтальные силы
                Ms=new FixBin[Points]; // Моменты на балку
                MZs=new FixBin[Points]; // Моменты кругящие на балку
                Qs=new FixBin[Points-1]; // Интенсивности сил распределённых

                  // Проводим разметку
                for (i=0; i<Points-1; i++) { 
                // цикл до Points-1: участков на один меньше, чем узлов
                    Ls[i]= new FixBin(1); // длина участка по умолчанию
                    Supports[i]=0; // опоры
                    Fs[i]= new FixBin(0); // Нагрузки на вал
                    FXs[i]= new FixBin(0); // Нагрузки на вал
                    Ms[i]= new FixBin(0); // Моменты на вал
                    MZs[i]= new FixBin(0); // Моменты кругящие на вал
                    Qs[i]= new FixBin(0);  // Интенсивности сил распределённых
                }
                // Разметка для последнего узла
                Supports[Points-1]=0; // опоры
                Fs[Points-1]= new FixBin(0); // Нагрузки на вал
                FXs[Points-1]= new FixBin(0); // Нагрузки на вал
                Ms[Points-1]= new FixBin(0); // Моменты на вал
                MZs[Points-1]= new FixBin(0); // Моменты кругящие на вал
        }
        if (Action=="SetLength") {
            // Передаём результаты
            for (i=0; i<Points-1; i++) {
                Ls[i]=new FixBin(TFLs[i].getString()); // длины участков
            }
        }
        if (Action=="SetSupports") { // Опора
            // Передаём результаты
            for (i=0; i<Points; i++) {
                Supports[i]=Supports_ch[i].getSelectedIndex();
            }
        }
        if (Action=="SetForces") {
            // Передаём результаты
            for (i=0; i<Points; i++) {
                Fs[i]=new FixBin(TFFs[i].getString()); // величина сосредоточенных сил
            }
        }
        if (Action=="SetForcesX") {
            // Передаём результаты
            for (i=0; i<Points; i++) {
                FXs[i]=new FixBin(TFFXs[i].getString()); 
            }
        }
        if (Action=="SetMoments") {
            // Передаём результаты
            for (i=0; i<Points; i++) {
                Ms[i]=new FixBin(TFMs[i].getString()); // величина моментов
            }
        }
        if (Action=="SetMomentsZ") {
            // Передаём результаты
            for (i=0; i<Points; i++) {
                MZs[i]=new FixBin(TFMZs[i].getString()); // величина моментов
            }
        }
        if (Action=="SetQForces") {
            // Передаём результаты
            for (i=0; i<Points-1; i++) {
                Qs[i]=new FixBin(TFQs[i].getString()); // величина распределённых сил
            }
        }
        if (Action=="Options") {
            try { Metric=Integer.parseInt(TFMetric.getString()); } catch (NumberFormatException e) {} // коэф. масштаба; пустое поле оставляет прежний
        }
        
        View(); // перейти к следующему действию
    }
    }

}
