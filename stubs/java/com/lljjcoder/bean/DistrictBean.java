/*
 * Stand-in for citypicker's bean.DistrictBean: written from this app's calls. The app only picks province
 * and city (WheelType.PRO_CITY), so onSelected passes null for the district and no members are needed.
 */
package com.lljjcoder.bean;

public class DistrictBean {
}
