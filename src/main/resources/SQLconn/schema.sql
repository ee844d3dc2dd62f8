-- The tables of the runtime's SQL windows (SQLconn.MainSQL): signal status (action 238),
-- signal history (239) and the recipe loggers (240). Create them in the database that the
-- runtime parameter SQL_URL names.
CREATE TABLE IF NOT EXISTS signaal_status (
    tag    VARCHAR(100) NOT NULL,
    tijd   DATETIME     NOT NULL,
    status VARCHAR(100) NOT NULL,
    waarde VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS signaal_historie (
    tag    VARCHAR(100) NOT NULL,
    tijd   DATETIME     NOT NULL,
    waarde VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS recept_logger (
    naam   VARCHAR(100) NOT NULL PRIMARY KEY,
    actief BOOLEAN      NOT NULL
);
