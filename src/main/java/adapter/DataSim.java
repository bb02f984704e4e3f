package adapter;

/**
 * Both fields are resource ids: a drawable for the image and a string for the name.
 */
public class DataSim {
	private int linkImgae;
	private int name;
	
	public int getLinkImgae() {
		return linkImgae;
	}
	public void setLinkImgae(int linkImgae) {
		this.linkImgae = linkImgae;
	}
	public int getName() {
		return name;
	}
	public void setName(int name) {
		this.name = name;
	}
	
	
}
