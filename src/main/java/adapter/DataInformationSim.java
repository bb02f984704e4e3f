/*
 * Plain holder for one row of two texts; both fields start null and change only through the
 * setters.
 */
package adapter;

/**
 * A row of text: the title (a key or a contact's name) over the name (its value or number).
 */
public class DataInformationSim {
	private String title;
	private String name;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
