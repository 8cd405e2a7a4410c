/*
 * Wraps one boxed Integer id, which stays null until setId gives a value.
 */
package com.fnzx.forum.entity.live;

public class LiveBarrageEntity {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
