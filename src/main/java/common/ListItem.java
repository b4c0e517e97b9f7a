package common;

/**
 * One row of ListAdapter: an icon resource and its subject.
 */
public class ListItem {
	private int icon;
	private String subject;

	public ListItem(int pIcon, String pSubject) {
		icon = pIcon;
		subject = pSubject;
	}

	public int getIcon() {
		return icon;
	}

	public String getSubject() {
		return subject;
	}
}
