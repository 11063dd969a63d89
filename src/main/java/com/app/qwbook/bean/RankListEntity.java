/*
 * Ranking response holding a list of Booklist entries, each with a novel id, title and author as
 * text.
 */
package com.app.qwbook.bean;

import java.util.List;

public class RankListEntity {
    public List<Booklist> booklist;

    public List<Booklist> getBooklist() {
        return booklist;
    }

    public static class Booklist {
        public String novel_id;
        public String title;
        public String author;

        public String getNovel_id() {
            return novel_id;
        }
    }
}
