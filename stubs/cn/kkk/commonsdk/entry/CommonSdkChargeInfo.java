package cn.kkk.commonsdk.entry;

/**
 * Stand-in for the KKK common SDK's charge order, which can't be had here.
 */
public class CommonSdkChargeInfo {
	private int amount;
	private String productId;
	private String callbackURL;
	private String serverId;
	private String roleName;
	private String roleId;
	private int rate;
	private String productName;
	private String serverName;
	private String roleLevel;
	private String sociaty;
	private String vipLevel;
	private String lastMoney;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	@Override
	public String toString() {
		return "amount=" + amount + ", productId=" + productId + ", callbackURL=" + callbackURL
				+ ", serverId=" + serverId + ", roleName=" + roleName + ", roleId=" + roleId
				+ ", rate=" + rate + ", productName=" + productName + ", serverName=" + serverName
				+ ", roleLevel=" + roleLevel + ", sociaty=" + sociaty + ", vipLevel=" + vipLevel
				+ ", lastMoney=" + lastMoney;
	}
}
