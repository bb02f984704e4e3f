/*
 * Plain holder pairing two int resource ids, an image and a name, for AdapterSim rows.
 */
package adapter;

public class DataSim {
	private int linkImage;
	private int name;
	
	public int getLinkImage() {
		return linkImage;
	}
	public void setLinkImage(int linkImage) {
		this.linkImage = linkImage;
	}
	public int getName() {
		return name;
	}
	public void setName(int name) {
		this.name = name;
	}
	
	
}
