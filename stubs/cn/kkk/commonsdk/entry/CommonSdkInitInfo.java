package cn.kkk.commonsdk.entry;

/**
 * Stand-in for the KKK common SDK's init settings, which can't be had here.
 */
public class CommonSdkInitInfo {
	private boolean landScape;
	private int location;
	private int rate;
	private String productName;
	private boolean debug;

	public void setLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Override
	public String toString() {
		return "landScape=" + landScape + ", location=" + location + ", rate=" + rate
				+ ", productName=" + productName + ", debug=" + debug;
	}
}
