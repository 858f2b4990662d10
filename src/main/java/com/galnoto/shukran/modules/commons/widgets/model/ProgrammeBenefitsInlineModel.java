package com.galnoto.shukran.modules.commons.widgets.model;

import od.a_2;
import od.c_2;

public class ProgrammeBenefitsInlineModel {
    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("click_path")
    private String clickPath;

    public String getClickPath() {
        return clickPath;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setClickPath(String clickPath) {
        this.clickPath = clickPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
