/*
 * Plain mutable holder for one item's display text, link, image, description, sort value and
 * count. Fields are set and read through getters and setters with no validation; ints default to 0
 * and strings to null until set.
 */
package unnamed;

public class ItemInfo {
	
	private String text;
	
	private String link;
	
	private String image;
	
	private String desc;
	
	private int sort;
	
	private int count;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	
}
