// Stand-in for Firebase Query: the long names over the short-named e.i.c.v.y.
package com.google.firebase.firestore;

import java.util.List;

import e.i.c.v.y;

public class Query extends y {
    public static final class Direction {
        public static final y.a ASCENDING = y.a.ASCENDING;
        public static final y.a DESCENDING = y.a.DESCENDING;

        private Direction() {
        }
    }

    Query(e.i.c.v.o store, String collection, List<Object[]> filters, List<Object[]> orders) {
        super(store, collection, filters, orders);
    }

    @Override
    protected y with(List<Object[]> filters, List<Object[]> orders) {
        return new Query(store, collection, filters, orders);
    }

    public Query orderBy(String field, y.a direction) {
        return (Query) b(field, direction);
    }
}
