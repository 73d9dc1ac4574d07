/*
 * Downloads an XML document from a URL and copies its contents into database tables through a
 * LottoDao. importXml walks the root's children and inserts the draw elements as rows. It then
 * clears the delay, frequency and stats tables and refills each from one of the last three
 * elements. importXmlQuietly does only the draw part, over every element, and reports nothing.
 * Both open the database before inserting and close its handle at the end, and each text payload
 * is split by position into fixed counts of wheels and numbers.
 */
package dalvitor.lottofacile2;

import android.content.ContentValues;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class XmlImporter {


LottoDao database; 

public XmlImporter(LottoDao db){
	this.database=db;
}
 
/**
 * Reads the first 11 ';'-separated entries, each in the form "wheel-n1-n2-n3-n4-n5". For example,
 * "3-12-45-7-88-21" becomes Ruota 3, with N1 12 through N5 21. Fewer than 11 entries, or fewer
 * than 6 parts in an entry, throws; extra entries are ignored.
 */
private void insertDraws(String dt, String estrazioni)
{
	String[] wheels= estrazioni.split(";");
	for (int i=0;i<11;i++)
	{
		System.out.println(wheels[i]);
		String[] parts = wheels[i].split("-");
		int ruota=Integer.parseInt(parts[0]);
        int[] numbers = new int[5];
        for(int j=1;j<6;j++)
        	numbers[j-1]=Integer.parseInt(parts[j]);
		ContentValues values = new ContentValues();
		values.put("Data", dt);
		values.put("Ruota", ruota);
		values.put("N1", numbers[0]);
		values.put("N2", numbers[1]);
		values.put("N3", numbers[2]);
		values.put("N4", numbers[3]);
		values.put("N5", numbers[4]);
		this.database.database.insert("Estrazioni", "name", values);
	}
}

/**
 * Expects 121 ';'-separated entries in 11 groups. Each group is a header whose text after ':' is
 * the wheel, followed by ten "number,delay" pairs. Group i starts at i*11, so group 2 has its
 * header at 22 and its pairs at 23 to 32.
 */
private void insertDelays(String ritardi)
{
	String rt[]=ritardi.split(";");
	int k;
	int ru;
	int nm;
    int rit;
	for (int i=0;i<11;i++)
	{
		k=i*11;
		ru=Integer.parseInt(rt[k].split(":")[1]);
		for (int j=1;j<11;j++)
		{
			String[] pair = rt[j+k].split(",");
			nm=Integer.parseInt(pair[0]);
			rit=Integer.parseInt(pair[1]);
			ContentValues values = new ContentValues();
			values.put("Ruota", ru);
			values.put("Numero", nm);
			values.put("Ritardo", rit);
			this.database.database.insert("Ritardatari", "name", values);
		}
	}
}

/**
 * Uses the same layout as insertDelays, storing the second value of each pair as Frequenza in
 * Frequenti.
 */
private void insertFrequencies(String frequenze)
{
	String fv[]=frequenze.split(";");
	int k;
	int ru;
	int nm;
	int frq;
	for (int i=0;i<11;i++)
	{
		k=i*11;
		ru=Integer.parseInt(fv[k].split(":")[1]);
		for (int j=1;j<11;j++)
		{
			String[] pair = fv[j+k].split(",");
			nm=Integer.parseInt(pair[0]);
			frq=Integer.parseInt(pair[1]);
			ContentValues values = new ContentValues();
			values.put("Ruota", ru);
			values.put("Numero", nm);
			values.put("Frequenza", frq);
			this.database.database.insert("Frequenti", "name", values);
		}
	}
}


/**
 * Consumes the text left to right instead of splitting it. There are twelve groups (i runs from -1
 * to 10). Each group is a header, whose first two characters are skipped before the wheel up to
 * ';', followed by ten "number,frequency;" pairs. For example, "ab3;10,4;..." yields wheel 3, then
 * number 10 with frequency 4.
 */
private void insertStats(String stats)
{
	String tmp=stats;
	String rt;
	int frq,ru,nr;
	int ps;
	for (int i=-1;i<=10;i++)
	{
		ps=tmp.indexOf(";");
		ru=Integer.parseInt(tmp.substring(2,ps));
		tmp=tmp.substring(ps+1);
		for (int j=0;j<10;j++)
		{
				ps=tmp.indexOf(",");
				nr=Integer.parseInt(tmp.substring(0,ps));
				rt=tmp.substring(ps+1);
				// Every pair, the last one included, must end with ';'. If it is missing, indexOf
				// returns -1 and substring throws.
				ps=rt.indexOf(";");
				frq=Integer.parseInt(rt.substring(0,ps));
				rt=rt.substring(ps+1);
				tmp=rt;
				ContentValues values = new ContentValues();
				values.put("Ruota", ru);
				values.put("Numero", nr);
				values.put("Frequenza", frq);
				this.database.database.insert("Stats", "name", values);
		}
	}
	
}

/**
 * Returns 1 when everything is stored and 0 on the four caught failures. Other errors, such as a
 * bad number or an unexpected node type, propagate as unchecked exceptions.
 */
public int importXml(String url){
	try{
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                // The stream is closed as soon as parsing ends, because the whole tree is held in
                // memory from then on.
                InputStream stream = new URL(url).openStream();
                Element rootElement = builder.parse(stream).getDocumentElement();
                stream.close();
                Node child;
                Element elemento;
                NodeList list = rootElement.getChildNodes();
        
                String dt;
               
                
                int size=list.getLength();
                this.database.openDatabase();
        
                // Only odd positions are read and cast to Element, so the code expects text
                // between elements, such as indentation, at the even positions. The limit stops
                // before the last three elements. With five draws the list has 17 nodes: the loop
                // visits 1 to 9, and the trailing sections sit at 11, 13 and 15.
                for (int k=1;k<=size-8;k=k+2){
                    child = list.item(k);
                    elemento = (Element)child;
                    System.out.println("elemento, name: "+elemento.getNodeName());
                    if (elemento.getNodeName().equals("estrazione")){
                        dt=elemento.getAttribute("data");
                        System.out.println("getAttribute(data): "+dt);
                        NodeList childList = child.getChildNodes();
                        // Item 1 of the draw's children is its first element, again assuming a
                        // text node before it. That element's first child holds the payload.
                        Node cNode=childList.item(1);
                        elemento=(Element)cNode;
                        System.out.println("elemento, name: "+elemento.getNodeName());
                        System.out.println("elemento, value: "+elemento.getFirstChild().getNodeValue());                        
                        this.insertDraws(dt, elemento.getFirstChild().getNodeValue());
                    }
                    
                    if (elemento.getNodeName().equals("estrazioneDel")){
                        dt=elemento.getAttribute("data");
                        System.out.println("getAttribute(data): "+dt);
                        NodeList childList = child.getChildNodes();
                        Node cNode=childList.item(1);
                        elemento=(Element)cNode;
                        System.out.println("elemento, name: "+elemento.getNodeName());
                        System.out.println("elemento, value: "+elemento.getFirstChild().getNodeValue());
                        String sdt=elemento.getFirstChild().getNodeValue();
                        // estrazioneDel elements are stored through a Draw that carries the date
                        // and the raw numbers text. The DAO inserts it, rather than insertDraws.
                        Draw ld=new Draw();
                        ld.date=dt;
                        ld.setNumbersText(sdt);
                        this.database.insertEstrazione(ld);
                        
                    }
                    
                          
                }
        
                // Each trailing table is cleared just before its reload, so these tables hold only
                // the latest import while draw rows accumulate.
                this.database.clearRitardatari();
                int child_index=size-6;
                child = list.item(child_index);
                elemento = (Element)child;
                System.out.println("elemento, name: "+elemento.getNodeName());
                insertDelays(elemento.getFirstChild().getNodeValue());
                
                this.database.clearFrequenti();
                child_index=size-4;
                child = list.item(child_index);
                elemento = (Element)child;
                System.out.println("elemento, name: "+elemento.getNodeName());
                insertFrequencies(elemento.getFirstChild().getNodeValue());
        
                this.database.clearStats();
                child_index=size-2;
                child = list.item(child_index);
                elemento = (Element)child;
                System.out.println("elemento, name: "+elemento.getNodeName());
                        
                insertStats(elemento.getFirstChild().getNodeValue());
                
                this.database.database.close();

        return 1;
        }catch (SAXException e)
        {
                // The printed digit shows which exception was caught: 1 parse, 2 I/O, 3 parser
                // setup, 4 factory.
                System.out.println("1");
                System.out.println(e.toString());
                return 0;
        }
        catch (IOException e)
        {
                System.out.println("2");
                System.out.println(e.toString());
                return 0;
        }
        catch (ParserConfigurationException e)
        {
                System.out.println("3");
                System.out.println(e.toString());
                return 0;
        }
        catch (FactoryConfigurationError e)
        {
                System.out.println("4");
                System.out.println(e.toString());       
                return 0;
        }

}

/**
 * Does the same fetch and draw import as importXml, but the loop runs to size-2, so every element
 * up to the last is checked. No tables are cleared, and failures are only printed.
 */
public void importXmlQuietly(String url){
    try{
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream stream = new URL(url).openStream();
            Element rootElement = builder.parse(stream).getDocumentElement();
            stream.close();
            Node child;
            Element elemento;
            NodeList list = rootElement.getChildNodes();
    
            String dt;
           
            
            int size=list.getLength();
            this.database.openDatabase();
    
            for (int k=1;k<=size-2;k=k+2){
                child = list.item(k);
                elemento = (Element)child;
                System.out.println("elemento, name: "+elemento.getNodeName());
                if (elemento.getNodeName().equals("estrazione")){
                    dt=elemento.getAttribute("data");
                    System.out.println("getAttribute(data): "+dt);
                    NodeList childList = child.getChildNodes();
                    Node cNode=childList.item(1);
                    elemento=(Element)cNode;
                    System.out.println("elemento, name: "+elemento.getNodeName());
                    System.out.println("elemento, value: "+elemento.getFirstChild().getNodeValue());                        
                    this.insertDraws(dt, elemento.getFirstChild().getNodeValue());
                }
                
                if (elemento.getNodeName().equals("estrazioneDel")){
                    dt=elemento.getAttribute("data");
                    System.out.println("getAttribute(data): "+dt);
                    NodeList childList = child.getChildNodes();
                    Node cNode=childList.item(1);
                    elemento=(Element)cNode;
                    System.out.println("elemento, name: "+elemento.getNodeName());
                    System.out.println("elemento, value: "+elemento.getFirstChild().getNodeValue());
                    String sdt=elemento.getFirstChild().getNodeValue();
                    Draw ld=new Draw();
                    ld.date=dt;
                    ld.setNumbersText(sdt);
                    this.database.insertEstrazione(ld);
                    
                }
                          
            }

            
            this.database.database.close();

    return ;
    }catch (SAXException e)
    {
            System.out.println("1");
            System.out.println(e.toString());
    }
    catch (IOException e)
    {
            System.out.println("2");
            System.out.println(e.toString());
    }
    catch (ParserConfigurationException e)
    {
            System.out.println("3");
            System.out.println(e.toString());
    }
    catch (FactoryConfigurationError e)
    {
            System.out.println("4");
            System.out.println(e.toString());       
    }

}

}
