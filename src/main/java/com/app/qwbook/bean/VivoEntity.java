/*
 * Gathers a package name, a source type, a source id and the VivoDataList entries into one object
 * through setters; none of the setters checks its value, so nulls are stored as given.
 */
package com.app.qwbook.bean;

import java.util.List;

// Body of the vivo conversion report.
public class VivoEntity {
    public String pkgName;
    public String srcType;
    public String srcId;
    public List<VivoDataList> dataList;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setDataList(List<VivoDataList> dataList) {
        this.dataList = dataList;
    }
}
